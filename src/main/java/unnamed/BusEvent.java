package unnamed;

/**
 * Event posted on RxBus under its class name; type 1 is a forced logout, 2 a signed contract,
 * 3 changed account data.
 */
public class BusEvent {
    private int type;

    public static BusEvent obtain() {
        return new BusEvent();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
