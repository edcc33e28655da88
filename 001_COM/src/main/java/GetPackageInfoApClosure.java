import javax.swing.AbstractListModel;

/**
 * A list model over a fixed array of strings.
 */
final class GetPackageInfoApClosure extends AbstractListModel
{
    private final String[] items;

    GetPackageInfoApClosure( String[] items) {
	this.items = items;
    }
    public Object getElementAt( int i ) {
	// An index outside 0..getSize()-1 throws ArrayIndexOutOfBoundsException; the array is kept as
	// given.
	return items[i];
    }
    public int getSize() {
	return items.length;
    }
}
