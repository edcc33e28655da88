/*
 * Stand-in for KL Group JClass BWT's jclass.bwt.JCItemEvent, written from the SunScreen admin GUI's
 * calls (getSource, getStateChange compared with ItemEvent.DESELECTED): an item of a JCComboBox
 * was selected or deselected.
 */
package jclass.bwt;

import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;

public class JCItemEvent extends ItemEvent {
	public JCItemEvent(ItemSelectable source, Object item, int stateChange) {
		super(source, ITEM_STATE_CHANGED, item, stateChange);
	}
}
