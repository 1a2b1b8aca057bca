package com.telbenex.baselibrary.string;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import app.global.AppHolder;

/**
 * Chained builder. Each setter styles only the text from the most recent append() to the end, so
 * call append() first and then its setters.
 */
public class SpanUtils {
    private int newIndex;//用于保持设置的新的Span是新追加的文字
    private int flag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;//所有Span的标记
    private SpannableStringBuilder ssb = new SpannableStringBuilder();//最终获取使用的富文本

    /**
     * 设置追加文字的Span的标记
     *
     * @param flag 标记
     * @return 当前类，可以继续链式调用
     */
    public SpanUtils setFlag(int flag) {
        // Affects only setters called after this. Spans already set keep the flag they were given.
        this.flag = flag;
        return this;
    }

    /**
     * 追加文本
     *
     * @param text 文本
     * @return 当前类，可以继续链式调用
     */
    public SpanUtils append(CharSequence text) {
        // Start of the newest text. Later setters span from here to the current end, so text
        // appended afterwards is not covered by them.
        newIndex = ssb.length();
        ssb.append(text);
        return this;
    }

    /**
     * 设置文本点击回调类
     *
     * @param clickSpan 回调类
     * @return 当前类，可以继续链式调用
     */
    public SpanUtils setClick(ClickableSpan clickSpan) {
        // Taps reach the ClickableSpan only if the TextView has a movement method such as
        // LinkMovementMethod. The same applies to setURL.
        setSpan(clickSpan);
        return this;
    }

    /**
     * 设置图片，以Bitmap格式
     *
     * @param bitmap 图片
     * @return 当前类，可以继续链式调用
     */
    public SpanUtils setImageAsBitmap(Bitmap bitmap) {
        // ImageSpan draws the image in place of the covered characters, so append placeholder text
        // first. The whole range shows one image.
        setSpan(new ImageSpan(AppHolder.context, bitmap));
        return this;
    }

    /**
     * 设置图片，以资源id形式
     *
     * @param resourceId 图片资源id
     * @return 当前类，可以继续链式调用
     */
    public SpanUtils setImageAsResId(@DrawableRes int resourceId) {
        setSpan(new ImageSpan(AppHolder.context, resourceId));
        return this;
    }

    /**
     * 设置图片，以Drawable对象形式
     *
     * @param drawable 图片的Drawable对象
     * @return 当前类，可以继续链式调用
     */
    public SpanUtils setImageAsDrawable(Drawable drawable) {
        setSpan(new ImageSpan(drawable));
        return this;
    }

    /**
     * 设置图片，以uri形式
     *
     * @param uri 图片的uri
     * @return 当前类，可以继续链式调用
     */
    public SpanUtils setImageAsUri(Uri uri) {
        setSpan(new ImageSpan(AppHolder.context, uri));
        return this;
    }

    /**
     * 设置文字X方向的缩放比例
     *
     * @param proportion 缩放比例
     * @return 当前类，可以继续链式调用
     */
    public SpanUtils setXFontSize(int proportion) {
        // Integer only, widened to float: 2 doubles the glyph width and 0 collapses it.
        setSpan(new ScaleXSpan(proportion));
        return this;
    }

    /**
     * 设置字体大小
     *
     * @param size 字体大小
     * @return 当前类，可以继续链式调用
     */
    public SpanUtils setFontSize(int size) {
        // Size in pixels; setFontSizeDp takes dp.
        setSpan(new AbsoluteSizeSpan(size));
        return this;
    }

    /**
     * 设置字体大小
     *
     * @param size 字体大小
     * @return 当前类，可以继续链式调用
     */
    public SpanUtils setFontSizeDp(int size) {
        setSpan(new AbsoluteSizeSpan(size, true));
        return this;
    }

    /**
     * 设置字体大小
     *
     * @param proportion 字体大小的倍数
     * @return 当前类，可以继续链式调用
     */
    public SpanUtils setRelativeFontSize(int proportion) {
        // Integer multiple of the surrounding size, e.g. 2 doubles it. Fractions such as 1.5
        // cannot be passed.
        setSpan(new RelativeSizeSpan(proportion));
        return this;
    }

    /**
     * 设置字体样式
     *
     * @param fontName 系统几种字体名称之一。有：monospace，serif， 和sans-serif
     * @return 当前类，可以继续链式调用
     */
    public SpanUtils setFontFamily(String fontName) {
        setSpan(new TypefaceSpan(fontName));
        return this;
    }

    /**
     * 设置文本位置
     * <p>
     * Alignment.ALIGN_CENTER 居中
     * Alignment.ALIGN_NORMAL 正常
     * Alignment.ALIGN_OPPOSITE 偏移
     * </P>
     *
     * @param align 文本位置
     * @return 当前类，可以继续链式调用
     */
    public SpanUtils setAlign(Layout.Alignment align) {
        // AlignmentSpan is a paragraph style, so it affects each whole paragraph the range
        // touches, not just the appended characters. The same holds for the quote, leading margin
        // and bullet setters below.
        setSpan(new AlignmentSpan.Standard(align));
        return this;
    }

    /**
     * 设置上标
     *
     * @return 当前类，可以继续链式调用
     */
    public SpanUtils setSup() {
        setSpan(new SuperscriptSpan());
        return this;
    }

    /**
     * 设置下标
     *
     * @return 当前类，可以继续链式调用
     */
    public SpanUtils setSub() {
        setSpan(new SubscriptSpan());
        return this;
    }

    /**
     * 设置文章URL
     *
     * @param url 链接
     * @return 当前类，可以继续链式调用
     */
    public SpanUtils setURL(String url) {
        setSpan(new URLSpan(url));
        return this;
    }

    /**
     * 设置删除线
     *
     * @return 当前类，可以继续链式调用
     */
    public SpanUtils setStrikethrough() {
        setSpan(new StrikethroughSpan());
        return this;
    }

    /**
     * 设置下滑线
     *
     * @return 当前类，可以继续链式调用
     */
    public SpanUtils setUnderLine() {
        setSpan(new UnderlineSpan());
        return this;
    }

    /**
     * 设置粗体和斜体 相当于同时设置粗体和斜体
     *
     * @return 当前类，可以继续链式调用
     */
    public SpanUtils setBoldItalic() {
        setSpan(new StyleSpan(Typeface.BOLD_ITALIC));
        return this;
    }

    /**
     * 设置斜体
     *
     * @return 当前类，可以继续链式调用
     */
    public SpanUtils setItalic() {
        setSpan(new StyleSpan(Typeface.ITALIC));
        return this;
    }

    /**
     * 设置粗体
     *
     * @return 当前类，可以继续链式调用
     */
    public SpanUtils setBold() {
        setSpan(new StyleSpan(Typeface.BOLD));
        return this;
    }

    /**
     * 设置背景色
     *
     * @param color 颜色
     * @return 当前类，可以继续链式调用
     */
    public SpanUtils setBackgroundColor(String color) {
        // Color.parseColor accepts forms like #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException on a string it cannot parse. This applies to every String color
        // overload here.
        return setBackgroundColor(Color.parseColor(color));
    }

    /**
     * 设置背景色
     *
     * @param color 颜色
     * @return 当前类，可以继续链式调用
     */
    public SpanUtils setBackgroundColor(int color) {
        setSpan(new BackgroundColorSpan(color));
        return this;
    }

    /**
     * 设置前景色
     *
     * @param color 颜色
     * @return 当前类，可以继续链式调用
     */
    public SpanUtils setTextColor(String color) {
        return setTextColor(Color.parseColor(color));
    }

    /**
     * 设置前景色
     *
     * @param color 颜色
     * @return 当前类，可以继续链式调用
     */
    public SpanUtils setTextColor(int color) {
        setSpan(new ForegroundColorSpan(color));
        return this;
    }

    /**
     * 设置引用线的颜色
     *
     * @param color 颜色
     * @return 当前类，可以继续链式调用
     */
    public SpanUtils setQuoteColor(String color) {
        return setQuoteColor(Color.parseColor(color));
    }

    /**
     * 设置引用线的颜色
     *
     * @param color 颜色
     * @return 当前类，可以继续链式调用
     */
    public SpanUtils setQuoteColor(int color) {
        setSpan(new QuoteSpan(color));
        return this;
    }

    /**
     * 设置缩进
     *
     * @param first 首行缩进
     * @param rest  剩余行缩进
     * @return 当前类，可以继续链式调用
     */
    public SpanUtils setLeadingMargin(int first, int rest) {
        setSpan(new LeadingMarginSpan.Standard(first, rest));
        return this;
    }

    /**
     * 设置缩进
     *
     * @param first 缩进
     * @return 当前类，可以继续链式调用
     */
    public SpanUtils setLeadingMargin(int first) {
        return setLeadingMargin(first, 0);
    }

    /**
     * 设置列表标记
     *
     * @param gapWidth    标记与文字间距
     * @param bulletColor 标记的颜色
     * @return 当前类，可以继续链式调用
     */
    public SpanUtils setBullet(int gapWidth, int bulletColor) {
        setSpan(new BulletSpan(gapWidth, bulletColor));
        return this;
    }

    /**
     * 设置列表标记
     *
     * @param gapWidth    标记与文字间距
     * @param bulletColor 标记的颜色
     * @return 当前类，可以继续链式调用
     */
    public SpanUtils setBullet(int gapWidth, String bulletColor) {
        return setBullet(gapWidth, Color.parseColor(bulletColor));
    }

    /**
     * 设置当前Span到ssb对象中
     */
    private void setSpan(Object what) {
        // With the default SPAN_EXCLUSIVE_EXCLUSIVE flag, a zero-length range throws, because such
        // spans may not be empty. This happens when no append() has run yet or the appended text
        // was empty.
        ssb.setSpan(what, newIndex, ssb.length(), flag);
    }

    /**
     * 创建一个富文本对象
     *
     * @return 富文本
     */
    public SpannableStringBuilder create() {
        // Returns the live builder, not a copy. Later append or setter calls on this SpanUtils
        // change text already handed out.
        return ssb;
    }
}
