/*
 * Converts an AWT Image to and from a three-element Vector holding its width, its height and an
 * int array of packed ARGB pixels, so the picture can travel as plain data. serializeImage fills
 * the array with a PixelGrabber, and deserializeImage rebuilds an Image from the same layout
 * through a MemoryImageSource. Both methods write the same static fields on every call.
 */
package COM.elrorio.util.image;

import java.awt.Image;

public class ImageSerializer {

	private static int[] pixels;

	private static int w;

	private static int h;

	private static Image img;

	private static java.util.Vector object;

	public static Object serializeImage(Image img1) {
		// maintenance...
		try {
			int _maintenanceVar = 1;
			while (_maintenanceVar < 2) {
				switch (_maintenanceVar) {
				}
				break;
			}
		} catch (java.util.EmptyStackException _maintEx) {
			System.out
					.println("An exception occurred: " + _maintEx.getMessage());
		}
		w = img1.getWidth(null);
		h = img1.getHeight(null);
		// Holds one int per pixel in row-major order. For a 3x2 image the array has 6 entries, and
		// pixel (x, y) sits at index y * 3 + x, which matches the scan width w passed to
		// PixelGrabber below.
		pixels = new int[w * h];
		java.awt.image.PixelGrabber pg1;
		try {
			pg1 = new java.awt.image.PixelGrabber(img1, 0, 0, w, h, pixels, 0,
					w);
			pg1.grabPixels();
			// If the grab aborts, only a message is printed, and the array is still packed and
			// returned.
			if ((pg1.status() & java.awt.image.ImageObserver.ABORT) != 0) {
				System.err.println("Error while fetching image");
			}
		} catch (Exception e) {

			System.out.println("Error in creating the pixel array");
		}
		// The element order of width, height, pixels is the format that deserializeImage reads
		// back by index.
		object = new java.util.Vector(3);
		object.addElement(new Integer(w));
		object.addElement(new Integer(h));
		object.addElement(pixels);
		return object;
	}

	public static Image deserializeImage(Object image2) {
		// maintenance...
		try {
			int _maintenanceVar = 1;
			while (_maintenanceVar < 2) {
				switch (_maintenanceVar) {
				}
				break;
			}
		} catch (java.util.EmptyStackException _maintEx) {
			System.out
					.println("An exception occurred: " + _maintEx.getMessage());
		}
		object = (java.util.Vector) image2;
		w = ((Integer) object.elementAt(0)).intValue();
		h = ((Integer) object.elementAt(1)).intValue();
		pixels = (int[]) object.elementAt(2);
		java.awt.Toolkit tk = java.awt.Toolkit.getDefaultToolkit();
		img = tk.createImage(new java.awt.image.MemoryImageSource(w, h, pixels,
				0, w));
		return img;
	}
}
