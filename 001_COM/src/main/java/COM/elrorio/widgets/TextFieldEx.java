package COM.elrorio.widgets;

import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.ItemSelectable;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.Serializable;
import java.util.Vector;

//// TextFieldEx ////////////////////////////////////////////////////////////////////

// A TextField extension.

public class TextFieldEx extends TextField implements Serializable, ItemSelectable {
  private static Font defaultFont = null;

  // special OS flag (true for OS names starting with "S" or "OSF", false otherwise)
  private boolean bOsFlag = false;
  // flag to mark if key-strokes are consumed (defaults to no)
  private boolean consumeKeyStrokes = false;
  // flag to mark if characters are consumed (defaults to no)
  private boolean charactersConsumed = false;
  // TextFieldEx identifier
  public int nTextFieldId = -1;

  // flag to mark if listeners get serialized
  private boolean serializeListeners = false;
  private Vector keyListenersSerializable;
  private transient Vector keyListenersTransient;
  private Vector itemListenersSerializable;
  private transient Vector itemListenersTransient;

  public TextFieldEx() {
    platform();
    // addKeyListener and addItemListener keep their own lists and never register with Component,
    // so these event bits must be enabled explicitly or processEvent would never see key events.
    // The two masks are distinct bits, so the sum equals their OR.
    enableEvents(AWTEvent.KEY_EVENT_MASK + AWTEvent.ITEM_EVENT_MASK);
  }

  public TextFieldEx(String str) {
    super(str);
    platform();
    enableEvents(AWTEvent.KEY_EVENT_MASK + AWTEvent.ITEM_EVENT_MASK);
  }

  public TextFieldEx(int id) {
    // Without an id the field keeps -1.
    nTextFieldId = id;
    platform();
    enableEvents(AWTEvent.KEY_EVENT_MASK + AWTEvent.ITEM_EVENT_MASK);
  }

  public TextFieldEx(int id, String str) {
    super(str);
    nTextFieldId = id;
    platform();
    enableEvents(AWTEvent.KEY_EVENT_MASK + AWTEvent.ITEM_EVENT_MASK);
  }

  public void setListenersSerializable(boolean listenersSerializable) {
      // Switching modes hands the currently active list to the other field, so registered
      // listeners carry over. Both fields then refer to the same Vector.
      if(serializeListeners != listenersSerializable) {
          serializeListeners = listenersSerializable;
          if(serializeListeners) {
              itemListenersSerializable = itemListenersTransient;
              keyListenersSerializable = keyListenersTransient;
          } else {
              itemListenersTransient = itemListenersSerializable;
              keyListenersTransient = keyListenersSerializable;
          }
      }
  }

  public boolean getListenersSerializable() {
      return serializeListeners;
  }

  public boolean getKeyStrokesConsumed() {
    return consumeKeyStrokes;
  }

  public void setKeyStrokesConsumed(boolean consumeKeystr) {
    consumeKeyStrokes = consumeKeystr;
    // Key-stroke and character consuming are exclusive: setting either one clears the other, even
    // when it is set to false.
    charactersConsumed = false;
  }

  public boolean getCharactersConsumed() {
    return charactersConsumed;
  }

  public void setCharactersConsumed(boolean consumeChars) {
    charactersConsumed = consumeChars;
    consumeKeyStrokes = false;
  }

  // set platform specific size(s)
  private void platform() {
    String osName = System.getProperty("os.name");
    // note: Solaris is commonly known as SunOS
    if(osName.startsWith("S") || osName.startsWith("OSF")) {
      bOsFlag = true;
    } else {
      bOsFlag = false;
      return;
    }

    // set general default font
    if(defaultFont == null) {
      defaultFont = new Font("Dialog", Font.PLAIN, 10);
    }
    // One Font instance is shared by all fields and created on first use. Other platforms returned
    // above and keep the default font.
    setFont(defaultFont);
  }

  ///////////////////////////////////////////////////////////////////////////////

  // Overrides the method from java.awt.TextField
  public Dimension preferredSize() {
    return getPreferredSizeImpl();
  }
  public Dimension getPreferredSize() {
    return getPreferredSizeImpl();
  }
  private Dimension getPreferredSizeImpl() {
    // Uses super.preferredSize rather than super.getPreferredSize, since the latter calls the
    // overridden preferredSize and would recurse.
    Dimension d = super.preferredSize();
    // Height floor of 29 applies only when platform() set the flag; e.g. 22 becomes 29 and 32 is
    // kept.
    if(bOsFlag == true) {
      // force a solid height to be returned
      if(d.height < 29) {
        d.height = 29;
      }
    }
    return d;
  }

  // Overrides the method from java.awt.TextField
  public Dimension minimumSize() {
    return getMinimumSizeImpl();
  }
  public Dimension getMinimumSize() {
    return getMinimumSizeImpl();
  }
  private Dimension getMinimumSizeImpl() {
    Dimension d = super.minimumSize();
    if(bOsFlag == true) {
      // force a solid height to be returned
      if(d.height < 29) {
        d.height = 29;
      }
    }
    return d;
  }

  // Overrides the method from java.awt.Component
  public synchronized void reshape(int x, int y, int width, int height) {
    setBoundsImpl(x, y, width, height);
  }

  // Overrides the method from java.awt.Component
  public synchronized void setBounds(int x, int y, int width, int height) {
    setBoundsImpl(x, y, width, height);
  }

  // applies the bounds with a platform adjusted height
  private synchronized void setBoundsImpl(int x, int y, int width, int height) {
      // Calls super.reshape directly: Component.setBounds delegates to reshape, which is
      // overridden here, so going through super.setBounds would loop back into this method.
      super.reshape(x, y, width, bestHeight(height));
  }

  // unified common best height method
  public static int bestHeight(int height) {
    String osName = System.getProperty("os.name");
    // Unlike platform(), only names starting with "S" count here; an "OSF" name returns the height
    // unchanged. Example: 20 gives 29 and 40 stays 40.
    if(osName.startsWith("S")) {
      // return the Max of the suggested or method
      return Math.max(height, 29);
    } else {
      return height;
    }
  }
  ///////////////////////////////////////////////////////////////////////////////

  // Overrides the method from java.awt.TextField
  protected void processEvent(AWTEvent e) {
    // handle item events
    if (e instanceof ItemEvent) {
      processItemEvent((ItemEvent) e);
    }
    super.processEvent(e);
  }

  // Overrides the method from java.awt.Component
  protected void processKeyEvent(KeyEvent e) {
    // when the enter key is released, send a notification
    // note: enter is traditionally used to mark the end
    //       of a text entry
    if(e.getID() == KeyEvent.KEY_RELEASED) {
      if(e.getKeyCode() == KeyEvent.VK_ENTER) {
        // The field's text becomes the item, so item listeners receive the entered value.
        // dispatchEvent routes this through processEvent to processItemEvent.
        dispatchEvent(new ItemEvent(this, 10700, getText(), ItemEvent.SELECTED));
      }
    }
    // consume all key strokes if requested
    if(consumeKeyStrokes == true) {
      e.consume();
    }
    // only let digits and backspace through if requested
    if(charactersConsumed == true) {
      // Checks every key event type, so presses and releases of keys with no character, such as
      // arrows, are consumed too. Key char 8 is backspace.
      if( (Character.isDigit(e.getKeyChar()) == false) &&
          ((int)e.getKeyChar() != 8) ) {
        e.consume();
      }
    }
    // Listeners are notified after consuming, so they see the event already marked consumed.
    notifyKeyListeners(e);
    super.processKeyEvent(e);
  }

  public void addKeyListener(KeyListener l) {
      if(serializeListeners) {
          // listeners can get serialized
          if(keyListenersSerializable == null) {
              keyListenersSerializable = new Vector();
          }
          keyListenersSerializable.addElement(l);
      } else {
          // listeners don't get serialized
          if(keyListenersTransient == null) {
              keyListenersTransient = new Vector();
          }
          keyListenersTransient.addElement(l);
      }
  }

  public void removeKeyListener(KeyListener l) {
      if(serializeListeners) {
          // listeners can get serialized
          if(keyListenersSerializable != null) {
              keyListenersSerializable.removeElement(l);
          }
      } else {
          // listeners don't get serialized
          if(keyListenersTransient != null) {
              keyListenersTransient.removeElement(l);
          }
      }
  }

  protected void notifyKeyListeners(KeyEvent e) {
    int id = e.getID();
    Vector listeners = null;
    synchronized (this) {
        if(serializeListeners) {
            // listeners can get serialized
            if (keyListenersSerializable != null) {
                // Iterates over a copy so a listener may add or remove listeners during dispatch
                // without changing this pass.
                listeners = (Vector)keyListenersSerializable.clone();
            }
        } else {
            // listeners don't get serialized
            if (keyListenersTransient != null) {
                listeners = (Vector)keyListenersTransient.clone();
            }
        }
    }
    switch(id) {
      case KeyEvent.KEY_PRESSED:
        if(listeners != null) {
          for (int i = 0 ; i < listeners.size() ; i++) {
            ((KeyListener)listeners.elementAt(i)).keyPressed(e);
          }
        }
        break;
      case KeyEvent.KEY_TYPED:
        if(listeners != null) {
          for (int i = 0 ; i < listeners.size() ; i++) {
            ((KeyListener)listeners.elementAt(i)).keyTyped(e);
          }
        }
        break;
      case KeyEvent.KEY_RELEASED:
        if(listeners != null) {
          for (int i = 0 ; i < listeners.size() ; i++) {
            ((KeyListener)listeners.elementAt(i)).keyReleased(e);
          }
        }
        break;
    }
  }

  public void addItemListener(ItemListener l) {
      if(serializeListeners) {
          // listeners can get serialized
          if(itemListenersSerializable == null) {
              itemListenersSerializable = new Vector();
          }
          itemListenersSerializable.addElement(l);
      } else {
          // listeners don't get serialized
          if(itemListenersTransient == null) {
              itemListenersTransient = new Vector();
          }
          itemListenersTransient.addElement(l);
      }
  }

  public void removeItemListener(ItemListener l) {
      if(serializeListeners) {
          // listeners can get serialized
          if(itemListenersSerializable != null) {
              itemListenersSerializable.removeElement(l);
          }
      } else {
          // listeners don't get serialized
          if(itemListenersTransient != null) {
              itemListenersTransient.removeElement(l);
          }
      }
  }

  protected void processItemEvent(ItemEvent e) {
    notifyItemListeners(e);
  }

  protected void notifyItemListeners(ItemEvent e) {
    e.getID();
    Vector listeners = null;
    synchronized (this) {
        if(serializeListeners) {
            // listeners can get serialized
            if (itemListenersSerializable != null) {
                listeners = (Vector)itemListenersSerializable.clone();
            }
        } else {
            // listeners don't get serialized
            if (itemListenersTransient != null) {
                listeners = (Vector)itemListenersTransient.clone();
            }
        }
    }
    if(listeners != null) {
      for (int i = 0 ; i < listeners.size() ; i++) {
        ((ItemListener)listeners.elementAt(i)).itemStateChanged(e);
      }
    }
  }

  // ItemSelectable methods

  public Object[] getSelectedObjects() {
    // Always a one-element array holding the current text, never empty.
    return new Object[]{ getText() };
  }

}
