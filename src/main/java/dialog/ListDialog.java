package dialog;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.free.easy.R;
import com.free.easy.adapter.DialogItemAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

/**
 * Bottom sheet menu: the given rows followed by a "取消" row, so the cancel row's position equals
 * the number of rows. Every tap, the cancel row included, goes to the item click listener, which
 * also decides when to dismiss.
 */
public class ListDialog extends BottomSheetDialog {
    private static final String CANCEL_ROW = "取消";

    /**
     * Marks the first row as a destructive action by drawing its text in red. The app manager
     * menus use it, whose first row is the uninstall action.
     */
    public boolean alternateStyle;

    private final DialogItemAdapter adapter = new DialogItemAdapter();
    private ColorStateList defaultTextColors;

    public ListDialog(Activity activity, ArrayList<String> rows) {
        super(activity, R.style.CustomBottomSheetDialogTheme);
        setContentView(R.layout.layout_buttomsheet);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        ArrayList<String> items = new ArrayList<>(rows);
        items.add(CANCEL_ROW);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                styleRow(recyclerView.getChildAdapterPosition(view), (TextView) view);
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // A recycled row starts plain again.
                styleRow(RecyclerView.NO_POSITION, (TextView) view);
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setNewData(items);
    }

    private void styleRow(int position, TextView row) {
        if (defaultTextColors == null) {
            defaultTextColors = row.getTextColors();
        }
        if (alternateStyle && position == 0) {
            row.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
        } else {
            row.setTextColor(defaultTextColors);
        }
    }

    /**
     * The listener gets the rows adapter, the row view and the row position.
     */
    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }
}
