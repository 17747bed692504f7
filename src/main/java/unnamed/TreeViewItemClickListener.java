/*
 * Handles item clicks on a tree view list, comparing the clicked position with the list's header
 * count.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.zensazo.android.common.ui.treeview.TreeViewList;

public final class TreeViewItemClickListener implements AdapterView.OnItemClickListener {
    public final TreeViewList treeView;

    public TreeViewItemClickListener(TreeViewList treeViewList) {
        this.treeView = treeViewList;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TreeViewList treeView = this.treeView;

        // Positions below the header count are header rows and do nothing; e.g. with 2 headers,
        // positions 0 and 1 are ignored.
        if (position >= treeView.getHeaderViewsCount()) {
            TreeListAdapter<?> listener = treeView.treeAdapter;
            treeView.getHeaderViewsCount();
            listener.getClass();

            throw null;
        }
    }
}
