/*
 * Displays a list of question entries that the caller passes in as an intent extra. start packs an
 * ArrayList of IconBean under the key "data", and onCreate reads it back with getExtra. It then
 * hands the list to a QuestionAdapter bound to the questionList RecyclerView. Each row shows the
 * entry's title in descText and its description in titleText. When the entry sets its green flag,
 * one character range of the description is coloured green.
 */
package com.calratra.hs.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zennotia.support.WrapContentLinearLayoutManager;
import com.zennotia.support.adapter.recyclerview.StandardAdapter;
import com.calratra.hs.R;
import com.calratra.hs.core_base.activity.BKBaseActivity;
import com.calratra.hs.core_modle.base.user.IconBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityRouter;
import unnamed.CommandQuestionBinding;
import unnamed.TitleDescBinding;
import android.databinding.DataBindingUtil;

/**
 * 常见问题页面
 */
public class CommandQuestionActivity extends BKBaseActivity{

    private CommandQuestionBinding binding;

    private List<IconBean> items;

    /**
     * Builds each row from the item_command_question binding and fills it from the IconBean at
     * that position.
     */
    class QuestionAdapter extends StandardAdapter{

        @Override
        public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            TitleDescBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_command_question, null, false);
            // The row was inflated without a parent, so it has no layout params until they are
            // set here.
            binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ItemViewHolder(binding);
        }

        /**
         * Sends the RecyclerView's own creation call to onCreateItemViewHolder, so every holder
         * carries a TitleDescBinding that bindItem can cast back to.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return onCreateItemViewHolder(parent, viewType);
        }


        @Override
        public void bindItem(ItemViewHolder holder, int position) {
            super.bindItem(holder, position);

            TitleDescBinding tempBinding = (TitleDescBinding) holder.getBinding();
            IconBean iconBean = (IconBean) getItem(position);
            // The title goes into descText here, and the description goes into titleText below.
            tempBinding.descText.setText(iconBean.getTitle());

            if(iconBean.isHasGreen()){
                ForegroundColorSpan textColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.green_2c));
                SpannableString ss = new SpannableString(iconBean.getDesc());
                // getStart and getEnd are character indices into the description. For example,
                // desc "Call 400 now" with start 5 and end 8 colours "400".
                // SpannableString.setSpan throws IndexOutOfBoundsException if the range falls
                // outside the text or end comes before start.
                ss.setSpan(textColorSpan, iconBean.getStart(), iconBean.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tempBinding.titleText.setText(ss);
            } else {
                tempBinding.titleText.setText(iconBean.getDesc());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_command_question);

        QuestionAdapter adapter = new QuestionAdapter();
        binding.questionList.setLayoutManager(new WrapContentLinearLayoutManager(this));
        binding.questionList.setAdapter(adapter);

        // Reads back the list that start stored under the same "data" key. The cast is unchecked,
        // so the extra must hold IconBean elements.
        items = (List<IconBean>) getExtra("data");
        adapter.setItems(items);
    }

    public static void start(Context context, ArrayList<IconBean> data){
        Intent intent = new Intent();
        // Passing an ArrayList selects the Serializable overload of putExtra, which is why start
        // takes ArrayList rather than List.
        intent.putExtra("data", data);
        intent.setClass(context, ActivityRouter.resolveAlias(CommandQuestionActivity.class));
        context.startActivity(intent);
    }
}
