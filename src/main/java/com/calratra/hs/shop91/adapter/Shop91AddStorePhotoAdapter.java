/*
 * Shows photo slots in a RecyclerView, each row an image with a delete button, inflated from
 * shop91_update_photo_item. Each PhotoItem is either a placeholder, drawn with a default icon and
 * no delete button, or a path loaded through ImageLoader. Taps on the image and on the delete
 * button share one handler. It passes the tapped view, the whole list and the bound position to
 * OnPhotoClickListener, so the receiver tells photo from delete by the view. photoType limits how
 * many entries the list can hold before photos stop responding.
 */
package com.calratra.hs.shop91.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calratra.hs.R;

import java.util.List;

import unnamed.ImageLoader;

public class Shop91AddStorePhotoAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<PhotoItem> photos;
    private ViewHolder currentHolder;
    /**
     * Compared with "idcard" and "doorhead" on each bind, so it must not be null.
     */
    private String photoType;
    private LayoutInflater inflater;
    /**
     * Public and also settable through setOnItemClickListener. The handler reads it at click time.
     */
    public OnPhotoClickListener listener;

    public Shop91AddStorePhotoAdapter(Context context, List<PhotoItem> photos, String photoType) {
        this.context = context;
        this.photos = photos;
        this.photoType = photoType;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    public ViewHolder createItemView(ViewGroup parent, int viewType) {
        View viewRoot = inflater.inflate(R.layout.shop91_update_photo_item, parent, false);
        currentHolder = new ViewHolder(viewRoot);
        return currentHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public void bindItem(ViewHolder holder, int position) {
        setupHolder(holder, position);
    }

    private void setupHolder(final ViewHolder holder, final int position) {
        // 点击照片或删除
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPhotoClick(v, photos, position);
                }
            }
        };

        // 设置监听事件
        holder.photoView.setOnClickListener(onClickListener);
        holder.deleteView.setOnClickListener(onClickListener);
        // 设置照片，如果是占位，显示默认图标，否则显示照片
        loadPhoto(holder, position);

        // 按类型限制照片数量，达到上限后照片不可点击
        if (photoType.equals("idcard")) {
            // This runs after setOnClickListener, which turns clickability on; in the other order
            // the listener would re-enable the photo. The size counts placeholders too: an idcard
            // list of 2 entries stays tappable, but at 3 every photo in it stops responding. The
            // delete button stays clickable either way.
            if (photos.size() < 3) {
                holder.photoView.setClickable(true);
            } else {
                holder.photoView.setClickable(false);
            }
        }
        if (photoType.equals("doorhead")) {
            // Door photos stay tappable up to 3 entries. Any other photoType leaves clickability
            // as setOnClickListener set it.
            if (photos.size() < 4) {
                holder.photoView.setClickable(true);
            } else {
                holder.photoView.setClickable(false);
            }
        }
    }


    // 设置照片
    private void loadPhoto(final ViewHolder holder, final int pos) {
        // Visibility is set in both branches because recycled rows can move between placeholder
        // and photo entries.
        if (photos.get(pos).isPlaceholder()) {
            holder.deleteView.setVisibility(View.GONE);
            holder.photoView.setImageResource(R.drawable.ic_shop91_photo_default);
        } else {
            holder.deleteView.setVisibility(View.VISIBLE);
            ImageLoader.load(photos.get(pos).getPath(),holder.photoView);
        }
    }

    @Override
    public int getItemCount() {return photos.size();}

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView photoView;       // 照片
        private ImageView deleteView;      // 删除按钮

        public ViewHolder(View itemView) {
            super(itemView);
            photoView = (ImageView) itemView.findViewById(R.id.iv_photo);
            deleteView = (ImageView) itemView.findViewById(R.id.iv_photo_del);
        }
    }

    public void setOnItemClickListener(OnPhotoClickListener listener) {this.listener = listener;}
    public interface OnPhotoClickListener {
        void onPhotoClick(View view, List<Shop91AddStorePhotoAdapter.PhotoItem> items, int position);
    }

    /**
     * Pairs a path with a placeholder flag, fixed at construction. For placeholders, loadPhoto
     * never reads the path.
     */
    public static class PhotoItem {
        private String path;
        private boolean placeholder;

        public PhotoItem(String path, boolean placeholder) {
            this.path = path;
            this.placeholder = placeholder;
        }
        public boolean isPlaceholder() {
            return placeholder;
        }
        public String getPath() {
            return path;
        }
    }
}
