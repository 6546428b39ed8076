package app.adapter;

import b.l.b.r;
import b.l.b.w;

/**
 * Any change to the value returned below must match the content this adapter can actually supply.
 */
public class WheelTypeTwoAdapter extends w {

    public WheelTypeTwoAdapter(r manager) {
                super(manager);
        }


    // Always reports two.
    @Override
    public int c() {
        // Fixed value; nothing in this class varies it.
        return 2;
    }
}
