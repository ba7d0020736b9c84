package unnamed;

/**
 * Exposes the whole numbers from start to end inclusive; start 1 and end 12 give 12 items.
 */
public class RangeAdapter implements PickerItemAdapter {
    private int start;
    private int end;

    public RangeAdapter(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public int getCount() {
        return end - start + 1;
    }

    @Override
    public Object getItem(int index) {
        // Indices outside the range yield 0 rather than throwing.
        if (index < 0 || index >= getCount()) {
            return 0;
        }

        return start + index;
    }
}
