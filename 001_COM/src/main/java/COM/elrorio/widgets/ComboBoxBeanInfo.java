/*
 * Describes ComboBox to a bean builder: the bean and customizer classes are resolved by name and
 * paired in a BeanDescriptor, and color icons are returned for the 16 and 32 pixel sizes only.
 */
package COM.elrorio.widgets;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.SimpleBeanInfo;

/**
 * This class serves a BeanInfo class only, you don't need to use it in your code directly.
 */
public class ComboBoxBeanInfo extends SimpleBeanInfo {
	static Class cachedComboBoxClass;
	static Class cachedComboBoxCustomizerClass;
	/**
	 * Static fields initialize in declaration order, so the cached fields are still null here and
	 * the lookup runs once per class load.
	 */
	private static final Class beanClass = cachedComboBoxClass != null ? cachedComboBoxClass : (cachedComboBoxClass = classForName("COM.elrorio.widgets.ComboBox"));
	private static final Class customizerClass = cachedComboBoxCustomizerClass != null ? cachedComboBoxCustomizerClass : (cachedComboBoxCustomizerClass = classForName("COM.elrorio.widgets.ComboBoxCustomizer"));

	public BeanDescriptor getBeanDescriptor() {
		return new BeanDescriptor(beanClass, customizerClass);
	}

	public Image getIcon(int iconType) {
		if (iconType == BeanInfo.ICON_COLOR_16x16)
			return loadImage("ComboBoxIconColor16.gif");
		if (iconType == BeanInfo.ICON_COLOR_32x32)
			return loadImage("ComboBoxIconColor32.gif");
		// Monochrome and any other icon types get no image.
		return null;
	}
	
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}
}
