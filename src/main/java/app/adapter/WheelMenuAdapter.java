package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.ixrenix.coinmaster.model.MenuItemData;
import com.ixrenix.coinmaster.utils.CursorWheelLayout;

import java.util.List;

/**
 * Holds the context, an inflater and the menu items shown on the wheel.
 */

public class WheelMenuAdapter extends CursorWheelLayout.CursorWheelItemAdapter {
    /**
     * All three fields are public and set once in the constructor. Code that reads them directly
     * must not replace them.
     */
    public Context context;
    public LayoutInflater inflater;
    public List<MenuItemData> menuItems;

    public WheelMenuAdapter(Context context, List<MenuItemData> menuItems) {

        this.context = context;
        // The inflater is built from the context passed in, so it inherits that context's theme.
        inflater = LayoutInflater.from(context);
        // Stores the caller's list without copying it, so later edits to that list show up here.
        this.menuItems = menuItems;
    }

    @Override
    public int getCount() {
        return menuItems.size();
    }

    /**
     * One ImageView per item, showing the item's drawable (mImageResId holds its id).
     */
    @Override
    public View getView(View parent, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(menuItems.get(position).mImageResId);
        return imageView;
    }

}
