/*
 * Builds CommonAdapter instances for the app's lists; each is an anonymous subclass whose convert
 * binds one entity to a recycled row. The lists are collection tiles, history rows with a go-read
 * button, reader page images, guess-you-like cards and a chapter grid. Images load through
 * ImageUtil with a placeholder resource, bound to the fragment when one is passed and to the
 * activity otherwise. Two adapters branch on a status of CLOSE, and the chapter grid reads the
 * current read section from its host activity on every bind, so that host must be the matching
 * activity type.
 */
package com.telbenex.zcomic.model;

import android.graphics.Color;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenex.baselibrary.adapter.CommonAdapter;
import com.telbenex.baselibrary.adapter.ViewHolder;
import com.telbenex.baselibrary.image.ImageUtil;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.model.entity.CollectionEntity;
import com.telbenex.zcomic.model.entity.CommicDetailEntity;
import com.telbenex.zcomic.model.entity.HistoryEntity;
import com.telbenex.zcomic.model.entity.LikeEntity;
import com.telbenex.zcomic.model.entity.ReadCartoomEntity;
import com.telbenex.zcomic.tab.index.detail.CommicDetailActivity;
import com.telbenex.zcomic.tab.index.detail.chapter.ChapterListActivity;
import com.telbenex.zcomic.tab.index.page.ReadActivity;

public class AdapterModel {

    /**
     * 收藏列表适配器
     */
    public CommonAdapter<CollectionEntity> getCollectionAdapter(final FragmentActivity context, final Fragment fragment) {

        return new CommonAdapter<CollectionEntity>(context, R.layout.rv_collection) {
            @Override
            protected void convert(ViewHolder holder, final CollectionEntity collectionEntity, int position) {
                ConstraintLayout layout = (ConstraintLayout) holder.getView(R.id.rv_collection_layout);
                ConstraintLayout addLayout = (ConstraintLayout) holder.getView(R.id.rv_collection_add_layout);
                // An entity flagged as add shows the add tile instead of the normal item, so the
                // add entry and the real items share one item type and one layout.
                if (collectionEntity.isAdd()) {
                    layout.setVisibility(View.GONE);
                    addLayout.setVisibility(View.VISIBLE);

                } else {
                    addLayout.setVisibility(View.GONE);
                    layout.setVisibility(View.VISIBLE);
                    ImageUtil.getInstance().with(fragment)
                            .setRoundRate(10)
                            .placeholderResId(R.mipmap.ic_default_list)
                            .load(collectionEntity.getDataImg())
                            .setImageView(((ImageView) holder.getView(R.id.rv_collection_avatar_iv)));
                    holder.setText(R.id.rv_collection_name_tv, collectionEntity.getDataComicName());
                    holder.setText(R.id.rv_collection_section_tv, collectionEntity.getRemark());
                    // getStatus must not be null here. Any value other than CLOSE hides the label,
                    // which also clears it on a recycled row that showed it before.
                    if (collectionEntity.getStatus().equals("CLOSE")) {
                        holder.setVisible(R.id.rv_collection_close_tv, true);
                    } else {
                        holder.setVisible(R.id.rv_collection_close_tv, false);
                    }
                }


            }
        };
    }


    public CommonAdapter<HistoryEntity> getBuyAdapter(final FragmentActivity context, final Fragment fragment) {

        return new CommonAdapter<HistoryEntity>(context, R.layout.rv_history) {
            @Override
            protected void convert(ViewHolder holder, final HistoryEntity collectionEntity, int position) {
                ImageUtil.getInstance().with(fragment)
                        .placeholderResId(R.mipmap.ic_default_list)
                        .load(collectionEntity.getComicImg())
                        .setRoundRate(10)
                        .setImageView(((ImageView) holder.getView(R.id.rv_history_avatar_iv)));
                TextView xiajiaTv = (TextView) holder.getView(R.id.rv_history_xiajia_tv);
                TextView goReadTv = (TextView) holder.getView(R.id.rv_history_go_read_tv);

                // Both branches set visibility, text colour and background, because a recycled
                // holder can still carry the closed styling from an earlier item.
                if (collectionEntity.getStatus().equals("CLOSE")) {
                    xiajiaTv.setVisibility(View.VISIBLE);
                    goReadTv.setTextColor(Color.parseColor("#999999"));
                    goReadTv.setBackgroundResource(R.drawable.dra_history_go_read_xiajia);

                } else {
                    xiajiaTv.setVisibility(View.GONE);
                    goReadTv.setTextColor(Color.parseColor("#ff6d63"));
                    goReadTv.setBackgroundResource(R.drawable.dra_history_go_read);
                }

                // A new listener is set on each bind so that it captures the entity now at this
                // position, not the one the holder showed before.
                goReadTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closed titles keep the button visible but ignore taps.
                        if (collectionEntity.getStatus().equals("CLOSE")) {
                            return;
                        }
                        // The reader opens from the stored progress: comic id, section sort and
                        // size, and section id, plus author, name and cover image.
                        ReadActivity.intoActivity(context, collectionEntity.getComicId(), collectionEntity.getSectionSort(),
                                collectionEntity.getSectionSize(), collectionEntity.getComicSectionId(), collectionEntity.getComicAuthor(),
                                collectionEntity.getComicAppName(), collectionEntity.getComicImg()
                        );
                    }
                });

                holder.setText(R.id.rv_history_name_tv, collectionEntity.getComicAppName());
                holder.setText(R.id.rv_history_section_tv, collectionEntity.getRemark());
                holder.setText(R.id.rv_history_author_tv, collectionEntity.getComicAuthor());

            }
        };
    }

    /**
     * 读取阅读界面适配器
     */
    public CommonAdapter<ReadCartoomEntity.SectionListBean.ItemListBean> getReadImgAdapter(final FragmentActivity context) {
        return new CommonAdapter<ReadCartoomEntity.SectionListBean.ItemListBean>(context, R.layout.rv_cartoom) {
            @Override
            protected void convert(ViewHolder holder, ReadCartoomEntity.SectionListBean.ItemListBean objectsBean, final int position) {
                ImageView mImageView = (ImageView) holder.getView(R.id.rv_iv);
                // Each row is one page image loaded from its URL with the activity as context,
                // with default_img as the placeholder.
                ImageUtil.getInstance().with(context).load(objectsBean.getUrl()).placeholderResId(R.mipmap.default_img).setImageView(mImageView);
            }
        };
    }

    /**
     * 猜你喜欢
     */
    public CommonAdapter<LikeEntity> getGuessLikeAdapter(final FragmentActivity context) {
        return new CommonAdapter<LikeEntity>(context, R.layout.rv_commic_detail_like) {
            @Override
            protected void convert(ViewHolder holder, LikeEntity likeEntity, int position) {
                // Uses the same rounded, placeholder-backed loading as the collection tiles, but
                // bound to the activity.
                ImageUtil.getInstance().with(context).setRoundRate(10).placeholderResId(R.mipmap.ic_default_list).load(likeEntity.getImage()).setImageView(((ImageView) holder.getView(R.id.rv_commic_detail_like_iv)));
                holder.setText(R.id.rv_commic_detail_like_tv, likeEntity.getAppName());
            }
        };
    }

    /**
     * 锁定章节有关
     *
     * @param fromDetail 判断是详情还是目录
     */
    public CommonAdapter<CommicDetailEntity.SectionListBean> getDetailChapter(final FragmentActivity context, final boolean fromDetail) {

        return new CommonAdapter<CommicDetailEntity.SectionListBean>(context, R.layout.rv_chapter) {
            @Override
            @RequiresApi(api = 23)
            protected void convert(ViewHolder holder, CommicDetailEntity.SectionListBean sectionListBean, int position) {

                // readSection is fetched on every bind, so a changed read section appears once the
                // list is rebound. context must be a CommicDetailActivity when fromDetail is true
                // and a ChapterListActivity otherwise, or the cast throws.
                String readSection;
                if (fromDetail) {
                    readSection = ((CommicDetailActivity) context).getReadSection();
                } else {
                    readSection = ((ChapterListActivity) context).getReadSection();
                }

                // The last-chapter entry shows an ellipsis instead of a number and never shows the
                // lock icon.
                if (sectionListBean.isLastChapter()) {
                    holder.setText(R.id.rv_chapter_tatalog_tv, "• • •");
                    holder.setVisible(R.id.rv_chapter_close_iv, false);
                } else {
                    holder.setText(R.id.rv_chapter_tatalog_tv, "第" + sectionListBean.getSort() + "话");
                    // The lock icon follows isNeedPay for every numbered chapter.
                    holder.setVisible(R.id.rv_chapter_close_iv, sectionListBean.isNeedPay());
                    // readSection must parse as an int. For example, with readSection "3" the
                    // entry with sort 3 gets the selected background and white text. Every other
                    // entry gets the plain background and #232323 text, which also resets recycled
                    // holders.
                    if (sectionListBean.getSort() == Integer.parseInt(readSection)) {
                        //阅读过的章节
                        holder.getView(R.id.rv_chapter_tatalog_tv).setBackgroundResource(R.drawable.dra_chapter_rv_tatalog_select);
                        ((TextView) holder.getView(R.id.rv_chapter_tatalog_tv)).setTextColor(Color.WHITE);
                    } else {
                        holder.getView(R.id.rv_chapter_tatalog_tv).setBackgroundResource(R.drawable.dra_chapter_rv_tatalog);
                        ((TextView) holder.getView(R.id.rv_chapter_tatalog_tv)).setTextColor(Color.parseColor("#232323"));
                    }
                }

            }
        };
    }


}
