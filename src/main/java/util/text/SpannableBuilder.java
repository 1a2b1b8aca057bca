/*
 * Builds styled text by appending pieces to one SpannableStringBuilder and styling the piece just
 * appended. append records where the new text starts, and each set method puts a span over that
 * last piece with the current flags, so styles must come after the append they belong to. create
 * returns the live builder, not a copy, so later calls still change what it returned.
 */
package util.text;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.ColorInt;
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
 * 建造者模式的append帮助类
 */
public class SpannableBuilder {

    //默认的策略
    private int flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
    /**
     * Grows with every append; create hands out this same object.
     */
    private SpannableStringBuilder builder;
    /**
     * Start index of the most recently appended text; every set call styles from here to the end.
     */
    private int spanStart;

    public SpannableBuilder(){
        builder = new SpannableStringBuilder();
    }

    private void applySpan(Object span){
        // Example: append("ab") then append("cde") sets spanStart to 2, so a following setBold
        // covers indices 2 to 5, that is "cde" only.
        builder.setSpan(span,spanStart,builder.length(),flags);
    }

    /**
     * 增加要给文字
     * @param text 文字
     * @return 增加后的SpannableBuilder,支持链式调用
     */
    public SpannableBuilder append(CharSequence text){
        // Taken before appending so the range covers only this text; several set calls after one
        // append all stack on the same range.
        spanStart = builder.length();
        builder.append(text);
        return this;
    }
    /**
     * No more spans are added to the returned text except through further calls on this builder.
     */
    public SpannableStringBuilder create(){
        return builder;
    }


    //==========================================================================================================================//

    /**
     * 设置对齐方式
     * @param align 对齐方式，详见 {@link Layout.Alignment}}
     * @return 改造后的Spannable,支持链式调用
     */
    public SpannableBuilder setAlign(Layout.Alignment align){
        // AlignmentSpan is a paragraph style, so layout applies it to the paragraphs the piece
        // touches rather than per character.
        applySpan(new AlignmentSpan.Standard(align));
        return this;
    }

    public SpannableBuilder setBackgroundColor(@ColorInt int color){
        applySpan(new BackgroundColorSpan(color));
        return this;
    }
    public SpannableBuilder setBackgroundColor(String color){
        // Color.parseColor accepts forms like #RRGGBB, #AARRGGBB or a color name and throws
        // IllegalArgumentException on anything else; the other String color overloads behave the
        // same.
        return setBackgroundColor(Color.parseColor(color));
    }
    public SpannableBuilder setBold(){
        applySpan(new StyleSpan(android.graphics.Typeface.BOLD));
        return this;
    }
    public SpannableBuilder setBoldItalic(){
        applySpan(new StyleSpan(android.graphics.Typeface.BOLD_ITALIC));
        return this;
    }
    public SpannableBuilder setBullet(int gapWidth,@ColorInt int color){
        // gapWidth is the space in pixels between the bullet and the text.
        applySpan(new BulletSpan(gapWidth,color));
        return this;
    }
    public SpannableBuilder setBullet(int gapWidth,String color){
        return setBullet(gapWidth,Color.parseColor(color));
    }
    public SpannableBuilder setClick(ClickableSpan clickableSpan){
        // The span reacts to taps only if the TextView has a movement method such as
        // LinkMovementMethod.
        applySpan(clickableSpan);
        return this;
    }

    /**
     * 设置Spannable的策略,默认为exclusive_exclusive(在两端输入不会延展该样式)
     * @param flags 可选的策略有
     * <ul>
     *     <li>{@link Spannable#SPAN_EXCLUSIVE_EXCLUSIVE}:两端都不包含</li>
     *     <li>{@link Spannable#SPAN_EXCLUSIVE_INCLUSIVE}：只包含后端</li>
     *     <li>{@link Spannable#SPAN_INCLUSIVE_EXCLUSIVE}：只包含前端</li>
     *     <li>{@link Spannable#SPAN_INCLUSIVE_INCLUSIVE}：两端都包含</li>
     * </ul>
     * @return 可被链式调用的Builder
     */
    public SpannableBuilder setFlag(int flags) {
        // Affects only spans applied after this call; earlier spans keep the flags they were set
        // with.
        this.flags = flags;
        return this;
    }

    public SpannableBuilder setFontFamily(String family){
        applySpan(new TypefaceSpan(family));
        return this;
    }
    public SpannableBuilder setFontSize(int size){
        // size is in pixels; setFontSizeDp passes true so the same number is read as dp instead.
        applySpan(new AbsoluteSizeSpan(size));
        return this;
    }
    public SpannableBuilder setFontSizeDp(int size){
        applySpan(new AbsoluteSizeSpan(size,true));
        return this;
    }
    public SpannableBuilder setImageAsBitmap(Bitmap bitmap){
        // ImageSpan draws the image in place of the characters of the last piece, so that piece's
        // text is the placeholder the image covers.
        applySpan(new ImageSpan(AppHolder.context,bitmap));
        return this;
    }
    public SpannableBuilder setImageAsDrawable(Drawable drawable){
        applySpan(new ImageSpan(drawable));
        return this;
    }
    public SpannableBuilder setImageAsResId(@DrawableRes int resId){
        applySpan(new ImageSpan(AppHolder.context,resId));
        return this;
    }
    public SpannableBuilder setImageAsUri(Uri uri){
        applySpan(new ImageSpan(AppHolder.context,uri));
        return this;
    }
    public SpannableBuilder setItalic(){
        applySpan(new StyleSpan(Typeface.ITALIC));
        return this;
    }
    public SpannableBuilder setLeadingMargin(int first){
        // Example: setLeadingMargin(20) indents the first line by 20 px and the following lines by
        // 0.
        return setLeadingMargin(first,0);
    }
    public SpannableBuilder setLeadingMargin(int first,int rest){
        applySpan(new LeadingMarginSpan.Standard(first,rest));
        return this;
    }
    public SpannableBuilder setQuoteColor(@ColorInt int color){
        applySpan(new QuoteSpan(color));
        return this;
    }
    public SpannableBuilder setQuoteColor(String color){
        return setQuoteColor(Color.parseColor(color));
    }
    public SpannableBuilder setRelativeFontSize(int size){
        // The int is a multiplier of the surrounding text size, e.g. 2 draws the piece at twice
        // that size.
        applySpan(new RelativeSizeSpan(size));
        return this;
    }
    public SpannableBuilder setStrikethrough(){
        applySpan(new StrikethroughSpan());
        return this;
    }

    public SpannableBuilder setSub(){
        applySpan(new SubscriptSpan());
        return this;
    }
    public SpannableBuilder setSup(){
        applySpan(new SuperscriptSpan());
        return this;
    }
    public SpannableBuilder setTextColor(@ColorInt int color){
        applySpan(new ForegroundColorSpan(color));
        return this;
    }
    public SpannableBuilder setTextColor(String color){
        return setTextColor(Color.parseColor(color));
    }
    public SpannableBuilder setURL(String url){
        // Like setClick, the link opens only when the TextView has a movement method set.
        applySpan(new URLSpan(url));
        return this;
    }
    public SpannableBuilder setUnderLine(){
        applySpan(new UnderlineSpan());
        return this;
    }
    public SpannableBuilder setXFontSize(int proportion){
        // proportion is a horizontal scale factor, e.g. 2 draws the text twice as wide at the same
        // height.
        applySpan(new ScaleXSpan(proportion));//水平方向缩放文字
        return this;
    }
}
