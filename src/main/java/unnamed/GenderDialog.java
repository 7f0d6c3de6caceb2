/*
 * Shows a full-width dialog pinned to the bottom of the window with a wheel gallery of two gender
 * labels. Cancel dismisses it. Finish reads the text of the gallery's currently selected view,
 * reports it to the listener and then dismisses. The listener may be null, in which case Finish
 * only closes the dialog.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zennotia.support.view.wheelView.TosAdapterView;
import com.zennotia.support.view.wheelView.TosGallery;
import com.calratra.hs.R;

import java.util.ArrayList;

public class GenderDialog extends CenteredDialog implements View.OnClickListener, TosAdapterView.OnItemSelectedListener {

    private SelectGenderDialogBinding binding;
    /**
     * Optional; Finish checks it for null before reporting.
     */
    private OnGenderSelectedListener listener;

    public GenderDialog(Context context) {
        this(context, R.style.BottomDialogStyle);
    }

    /**
     * The layout is inflated and wired in the constructor, so the binding is ready as soon as the
     * dialog exists.
     */
    public GenderDialog(Context context, int themeResId) {
        super(context, themeResId);

        initView();
    }

    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_select_gender, null, false);

        setContentView(binding.getRoot());

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);

        Rect r = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(r);

        // Width and height are set on the attributes after setContentView so the dialog spans the
        // screen width and sizes its height to the content.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        binding.tvCancelSelect.setOnClickListener(this);
        binding.tvFinishSelect.setOnClickListener(this);

        final GenderAdapter adapter = new GenderAdapter();
        ArrayList<String> list = new ArrayList<>();
        list.add("男");
        list.add("女");
        // The adapter is attached before its items are set, so the gallery is filled by setItems.
        binding.selectType.setAdapter(adapter);
        binding.selectType.setOnItemSelectedListener(this);
        adapter.setItems(list);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.tvCancelSelect) {
            if (isShowing()) {
                dismiss();
            }
        } else if (v == binding.tvFinishSelect) {
            if (listener != null) {
                // The cast holds because GenderAdapter only creates TextViews. The selected label
                // is passed as both text and value, and any other text is not reported.
                String select = ((TextView) binding.selectType.getSelectedView()).getText().toString();
                if ("男".equals(select)) {
                    listener.onGenderSelected(select, "男");
                } else if ("女".equals(select)) {
                    listener.onGenderSelected(select, "女");
                }
            }

            // Runs whether or not a listener was reported, so Finish always closes a showing
            // dialog.
            if (isShowing()) {
                dismiss();
            }
        }
    }

    /**
     * Selection changes are not tracked; the choice is read only when Finish is tapped.
     */
    @Override
    public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(TosAdapterView<?> parent) {
    }

    public void setOnGenderSelectedListener(OnGenderSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnGenderSelectedListener {
        void onGenderSelected(String text, String value);
    }

    /**
     * Builds the wheel rows as plain centered TextViews, each 140 pixels tall.
     */
    class GenderAdapter extends ViewCreatorAdapter {
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View itemView = convertView;
            TextView textView = null;
            // Size, colour and gravity are set only on newly created views; recycled views keep
            // the styling they got on creation.
            if (itemView == null) {
                itemView = new TextView(parent.getContext());
                itemView.setLayoutParams(new TosGallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 140));
                textView = (TextView) itemView;
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.x34));
                textView.setTextColor(getContext().getResources().getColor(R.color.black_42));
                textView.setGravity(Gravity.CENTER);
            }
            String value = (String) getItem(position);
            if (textView == null) {
                textView = (TextView) itemView;
            }
            // A null item leaves the recycled view showing its previous text.
            if (value != null) {
                textView.setText(value);
            }
            return itemView;
        }
    }
}
