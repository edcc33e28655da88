import COM.elrorio.widgets.ComboBox;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.Customizer;
import java.beans.Introspector;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Example: the part a bean builder (an IDE) plays for the ComboBox customizer. It finds the
 * customizer through the bean's BeanInfo, hands it the ComboBox and shows it in a window;
 * each property change the customizer fires is printed.
 *   java -cp target/classes ComboBoxBeanBuilder
 */
public class ComboBoxBeanBuilder {

	/** Opens the customizer of a bean in its own window, as a bean builder does. */
	public static Customizer open(final Component bean) throws Exception {
		Class c = Introspector.getBeanInfo(bean.getClass()).getBeanDescriptor().getCustomizerClass();
		Customizer customizer = (Customizer)c.getDeclaredConstructor().newInstance();
		customizer.setObject(bean);
		customizer.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e) {
				System.out.println("property change: " + e.getNewValue());
				bean.repaint();
			}
		});
		Frame f = window("ComboBox customizer");
		f.add("Center", (Component)customizer);
		f.pack();
		f.setLocation(300, 0);
		f.setVisible(true);
		return customizer;
	}

	static Frame window(String title) {
		Frame f = new Frame(title);
		f.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});
		return f;
	}

	public static void main(String[] args) throws Exception {
		Frame f = window("Bean");
		f.setLayout(null);
		ComboBox box = new ComboBox(true, true);
		box.addItem("PROXY_FTP");
		box.addItem("PROXY_HTTP");
		box.addItem("PROXY_SMTP");
		f.add(box);
		box.setBounds(20, 50, 200, 25);
		f.setSize(260, 200);
		f.setVisible(true);
		open(box);
	}
}
