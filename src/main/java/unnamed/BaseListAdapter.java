package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over items, each shown in a row view that the subclass makes and binds, followed
 * by footer views. Row views carry getItemViewId as their id, so a footer is never reused as a row.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    public final Context context;
    public final List<T> items = new ArrayList<>();
    public final List<View> footerViews = new ArrayList<>();

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemViewId();

    public abstract View createView();

    public abstract void bindView(int position, View view);

    public void addFooterView(View view) {
        footerViews.add(view);
    }

    @Override
    public int getCount() {
        return items.size() + footerViews.size();
    }

    @Override
    public Object getItem(int position) {
        return position < items.size() ? items.get(position) : footerViews.get(position - items.size());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? 0 : IGNORE_ITEM_VIEW_TYPE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position >= items.size()) {
            return footerViews.get(position - items.size());
        }
        View view = convertView;
        if (view == null || view.getId() != getItemViewId()) {
            view = createView();
            view.setId(getItemViewId());
        }
        bindView(position, view);
        return view;
    }
}
