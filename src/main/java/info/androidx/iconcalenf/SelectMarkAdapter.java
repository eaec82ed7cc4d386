/*
 * Supplies the cells of an AbsListView, such as a grid, for picking an icon: one square ImageView
 * per icon, drawn from a source chosen by a category code fixed at construction. Each named code
 * selects one static array of drawable resource ids. Code "099" instead uses an array rebuilt from
 * the icon history table, where each stored mark id is an index into mThumbIds. Code "0" and any
 * code not listed fall back to the list held in FuncApp.mImageList. getCount, getItem and getView
 * test the codes in the same order and must stay in step, because a count taken from one source
 * and items read from another would index past the end. A constructor must run before any of them,
 * since it fills the static mCate099Ids that "099" reads.
 */
package info.androidx.iconcalenf;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import info.androidx.iconcalenf.db.Iconhistory;
import info.androidx.iconcalenf.db.IconhistoryDao;

import java.util.List;

/**
 * The host view first asks getCount for the number of cells. It then calls getView for each
 * visible position, passing back old cells as convertView to reuse them. getItem returns what sits
 * at a position: a resource id for the named codes and "0", and the raw list entry for unknown
 * codes. mCate is assigned only in the constructors and nothing here changes it, so showing
 * another category takes a new adapter instance.
 */
public class SelectMarkAdapter extends BaseAdapter {
    /**
     * Used to create ImageViews and the history DAO, and cast to Activity in the constructors, so
     * it must be an Activity and not an application context.
     */
    private Context mContext;
    /**
     * Read only by the fallback branch of getView, which decodes a bitmap by hand. The branches
     * that pass a resource id to setBackgroundResource never use these options.
     */
    private BitmapFactory.Options mOpts = new BitmapFactory.Options();
    /**
     * Cached from the context and passed both to BitmapFactory.decodeResource and to the
     * BitmapDrawable built in the fallback branch of getView.
     */
    private Resources mResource;
    private int mviewWidth = 0;
    /**
     * Height of the default display in pixels, read once in the constructor. Its only use is to
     * choose mIconheight.
     */
    private int mviewHeight = 0;
    /**
     * Compared with String.equals at the head of every branch chain, so it must be non-null, or
     * getCount, getItem and getView throw NullPointerException. Matching is exact: "99" or "A01"
     * match nothing and take the final else branch.
     */
    private String mCate;
    /**
     * Side length in pixels of each square cell. It stays 60 on displays up to 1280 pixels tall;
     * taller displays use one twentieth of the height. Integer division gives a jump at the
     * threshold: 1280 keeps 60, but 1281 gives 1281 / 20 = 64, and 1920 gives 96.
     */
    private int mIconheight = 60;

    /**
     * Builds an adapter for category "0", whose cells come from FuncApp.mImageList. Apart from the
     * category value, its body matches the two-argument constructor line for line, so a change to
     * one has to be copied into the other.
     */
    public SelectMarkAdapter(Context context) {
        this.mContext = context;
        // "0" makes getItem and getView parse each list entry as an integer resource id, while
        // getCount uses the list size.
        this.mCate = "0";
        // The return value is dropped; every later read goes straight to the static
        // FuncApp.mImageList field.
        FuncApp.getImageList();
        mResource = mContext.getResources();
        mOpts.inPreferredConfig = Bitmap.Config.RGB_565;// 設定你使用的格式
        mOpts.inPurgeable = true;// 設定讓解碼器以最佳方式回收記憶體
        // Needs mContext already set, because it builds a DAO from it. It reassigns the static
        // mCate099Ids, which changes what every existing adapter of this class reads for "099",
        // not just this one.
        setCate099();
        // The cast throws ClassCastException when the context is not an Activity, so callers must
        // pass the hosting Activity itself.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        mviewWidth = display.getWidth();
        // Display.getHeight reports the height of the current orientation, so the same device can
        // produce a different cell size in landscape than in portrait.
        mviewHeight = display.getHeight();
        // The comparison is strict: a display exactly 1280 pixels tall keeps the default of 60.
        if( mviewHeight > 1280){
            // For example, 2560 / 20 = 128 pixels per cell side.
            mIconheight = mviewHeight / 20;
        }
    }

    /**
     * Same steps as the one-argument constructor, but with the category code supplied. cate is
     * stored as given. A null code makes every later branch chain throw. An unlisted code gets the
     * same count as "0", but different getItem and getView behaviour: the entry is returned
     * unparsed and is decoded by resource name.
     */
    public SelectMarkAdapter(Context context, String cate) {
        this.mContext = context;
        this.mCate = cate;
        FuncApp.getImageList();
        mResource = mContext.getResources();
        mOpts.inPreferredConfig = Bitmap.Config.RGB_565;// 設定你使用的格式
        mOpts.inPurgeable = true;// 設定讓解碼器以最佳方式回收記憶體
        // Runs even when cate is not "099", so the history table is queried, and any bad markid
        // can throw, for every category.
        setCate099();
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        mviewWidth = display.getWidth();
        mviewHeight = display.getHeight();
        // Same threshold as in the other constructor; the two have to be kept equal, or the cell
        // size would depend on which constructor built the adapter.
        if( mviewHeight > 1280){
            mIconheight = mviewHeight / 20;
        }
    }

    /**
     * Rebuilds the static mCate099Ids from every row of the icon history table, ordered by hidukei
     * descending. Each row's markid string is parsed as an index into mThumbIds: markid "0" maps
     * to R.drawable.dmark1, "98" to R.drawable.dmark99, and "99" to R.drawable.dmarka0. A markid
     * that is not a decimal integer throws NumberFormatException. One outside 0 to
     * mThumbIds.length - 1 throws ArrayIndexOutOfBoundsException. Either exception propagates out
     * of the constructor.
     */
    private void setCate099() {
        // A new DAO is created per call. The query runs synchronously inside the constructor, on
        // whatever thread constructs the adapter.
        IconhistoryDao dao = new IconhistoryDao(mContext);
        // Both leading arguments are null, and the third is an ordering clause. The row order
        // returned here becomes the cell order of category "099", so changing the clause reorders
        // the cells.
        List<Iconhistory> list = dao.list(null, null, "hidukei DESC");
        // siz only chooses between the two branches; the array below is sized from list.size()
        // again.
        int siz = list.size();
        // Write cursor into ids, advanced once per history row.
        int i = 0;
        if (siz > 0) {
            // One slot per history row, with no removal of duplicates. For example, three rows
            // with markid "5" give three cells showing R.drawable.dmark6.
            Integer ids[] = new Integer[list.size()];
            for (Iconhistory iconhistory : list) {
                // Integer.valueOf parses the markid and auto-unboxes it for the subscript. What
                // gets stored is the drawable id, not the markid, so "099" yields resource ids
                // like the named categories. mThumbIds is addressed purely by position. Inserting
                // or removing an entry there shifts every later index and changes which icon an
                // existing history markid resolves to, and R.drawable.z0335 sits after
                // R.drawable.z1190 at the very end of that table.
                ids[i] = mThumbIds[Integer.valueOf(iconhistory.getMarkid())];
                // Kept in step with the for-each order, so ids[k] corresponds to the k-th history
                // row.
                i++;
            }
            // Assigned only after the loop finishes. If a parse or bounds failure stops the loop
            // part way, the previous array, or null on the first run, stays in place.
            mCate099Ids = ids;
        } else {
            // With an empty history, "099" shows zero cells, and getCount returns 0 instead of
            // dereferencing a null array.
            Integer ids[] = new Integer[0];
            mCate099Ids = ids;
        }
    }

    /**
     * Returns the number of cells for mCate. Each named code returns the length of its own static
     * array. "0" and any code not listed return the size of FuncApp.mImageList. The codes are
     * tested in the same order as in getItem and getView; each pair of count and lookup must read
     * the same source, or a position below the count could fall outside the array actually
     * indexed.
     */
    public int getCount() {
        // Always overwritten by exactly one branch, since the final else covers every code not
        // matched before it.
        int ret = 0;
        if (mCate.equals("0")) {
            // Reads the static list on each call, so the count follows whatever FuncApp.mImageList
            // holds at layout time rather than at construction.
            ret = FuncApp.mImageList.size();
        } else if (mCate.equals("099")) {
            // Fixed when the constructor ran. History rows added afterwards do not appear until
            // some adapter is constructed again and setCate099 rebuilds the shared array.
            ret = mCate099Ids.length;
        } else if (mCate.equals("a01")) {
            // Length of the fixed a01 array. Each branch down to x01 follows this pattern, one
            // static array per code.
            ret = mCatea01Ids.length;
        } else if (mCate.equals("b01")) {
            ret = mCateb01Ids.length;
        } else if (mCate.equals("c01")) {
            ret = mCatec01Ids.length;
        } else if (mCate.equals("d01")) {
            ret = mCated01Ids.length;
        } else if (mCate.equals("e01")) {
            ret = mCatee01Ids.length;
        } else if (mCate.equals("f01")) {
            ret = mCatef01Ids.length;
        } else if (mCate.equals("g01")) {
            // Length of the g01 array; like the other named codes, the value is a
            // compile-time-sized constant array length.
            ret = mCateg01Ids.length;
        } else if (mCate.equals("h01")) {
            ret = mCateh01Ids.length;
        } else if (mCate.equals("i01")) {
            ret = mCatei01Ids.length;
        } else if (mCate.equals("j01")) {
            ret = mCatej01Ids.length;
        } else if (mCate.equals("k01")) {
            // k01 reads the longest of the fixed arrays, so this code yields the largest count
            // among the named categories.
            ret = mCatek01Ids.length;
        } else if (mCate.equals("l01")) {
            ret = mCatel01Ids.length;
        } else if (mCate.equals("m01")) {
            ret = mCatem01Ids.length;
        } else if (mCate.equals("n01")) {
            ret = mCaten01Ids.length;
        } else if (mCate.equals("o01")) {
            ret = mCateo01Ids.length;
        } else if (mCate.equals("p01")) {
            ret = mCatep01Ids.length;
        } else if (mCate.equals("q01")) {
            ret = mCateq01Ids.length;
        } else if (mCate.equals("r01")) {
            ret = mCater01Ids.length;
        } else if (mCate.equals("s01")) {
            ret = mCates01Ids.length;
        } else if (mCate.equals("t01")) {
            ret = mCatet01Ids.length;
        } else if (mCate.equals("u01")) {
            ret = mCateu01Ids.length;
        } else if (mCate.equals("v01")) {
            // The v01 array mixes dmark and z ids, like most of the fixed sets.
            ret = mCatev01Ids.length;
        } else if (mCate.equals("w01")) {
            // The w01 and x01 arrays hold one entry each, so these two codes report a count of 1.
            ret = mCatew01Ids.length;
        } else if (mCate.equals("x01")) {
            ret = mCatex01Ids.length;
        } else {
            // Same source and count as "0", so a misspelled code still produces a full list rather
            // than an empty one. getItem and getView then treat the entries as resource names, not
            // numbers.
            ret = FuncApp.mImageList.size();
        }

        return ret;
    }

    /**
     * Returns the item at position from the same source getCount used. Named codes return the
     * Integer resource id straight from their array. "0" parses the list entry as an integer. The
     * fallback returns the list entry itself. A position outside 0 to getCount() - 1 throws
     * ArrayIndexOutOfBoundsException for the arrays and IndexOutOfBoundsException for the list.
     */
    public Object getItem(int position) {
        Object ret = null;

        if (mCate.equals("0")) {
            // Integer.valueOf requires a decimal integer string, e.g. "123" becomes 123; other
            // text throws NumberFormatException. getView parses the same entry the same way, so
            // the two fail or succeed together.
            ret = Integer.valueOf(FuncApp.mImageList.get(position));
        } else if (mCate.equals("099")) {
            // Yields the drawable id stored by setCate099, not the history markid. Recovering the
            // markid means finding this id's position in mThumbIds.
            ret = mCate099Ids[position];
        } else if (mCate.equals("a01")) {
            // Fixed a01 icons. The branches through x01 return their arrays' entries the same way,
            // already boxed as Integer.
            ret = mCatea01Ids[position];
        } else if (mCate.equals("b01")) {
            ret = mCateb01Ids[position];
        } else if (mCate.equals("c01")) {
            ret = mCatec01Ids[position];
        } else if (mCate.equals("d01")) {
            ret = mCated01Ids[position];
        } else if (mCate.equals("e01")) {
            ret = mCatee01Ids[position];
        } else if (mCate.equals("f01")) {
            ret = mCatef01Ids[position];
        } else if (mCate.equals("g01")) {
            ret = mCateg01Ids[position];
        } else if (mCate.equals("h01")) {
            ret = mCateh01Ids[position];
        } else if (mCate.equals("i01")) {
            ret = mCatei01Ids[position];
        } else if (mCate.equals("j01")) {
            ret = mCatej01Ids[position];
        } else if (mCate.equals("k01")) {
            ret = mCatek01Ids[position];
        } else if (mCate.equals("l01")) {
            ret = mCatel01Ids[position];
        } else if (mCate.equals("m01")) {
            ret = mCatem01Ids[position];
        } else if (mCate.equals("n01")) {
            ret = mCaten01Ids[position];
        } else if (mCate.equals("o01")) {
            ret = mCateo01Ids[position];
        } else if (mCate.equals("p01")) {
            ret = mCatep01Ids[position];
        } else if (mCate.equals("q01")) {
            ret = mCateq01Ids[position];
        } else if (mCate.equals("r01")) {
            ret = mCater01Ids[position];
        } else if (mCate.equals("s01")) {
            ret = mCates01Ids[position];
        } else if (mCate.equals("t01")) {
            ret = mCatet01Ids[position];
        } else if (mCate.equals("u01")) {
            ret = mCateu01Ids[position];
        } else if (mCate.equals("v01")) {
            ret = mCatev01Ids[position];
        } else if (mCate.equals("w01")) {
            ret = mCatew01Ids[position];
        } else if (mCate.equals("x01")) {
            ret = mCatex01Ids[position];
        } else {
            // Unlike "0", the entry is returned without parsing. Callers get the list's own
            // element type here but an Integer for every other code, so any cast on the result has
            // to allow for both.
            ret = FuncApp.mImageList.get(position);
        }
        return ret;
    }

    /**
     * Uses the position itself, so ids are unique only within one adapter. They carry no
     * information about which icon is at that position.
     */
    public long getItemId(int position) {
        return position;
    }

    // Bitmap Memory
    private Bitmap bitmap;

    // create a new ImageView for each item referenced by the Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        // Builds or recycles the cell at position. A new ImageView is made only when the host
        // offers no convertView; a recycled one keeps its layout params, scale type and padding,
        // and only its drawables are reset. The icon is set as the view's background, which is
        // drawn across the full view bounds. The CENTER_CROP scale type and the 10-pixel padding
        // apply to the image drawable, not the background.
        ImageView imageView;
        // Null on first layout, and whenever the host has no spare cell to reuse.
        if (convertView == null) {
            imageView = new ImageView(mContext);
            // Square cell of mIconheight by mIconheight pixels, e.g. 96 by 96 on a display 1920
            // pixels tall. AbsListView.LayoutParams is the params type used for children of list
            // and grid views.
            imageView.setLayoutParams(new AbsListView.LayoutParams(mIconheight, mIconheight));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Given in raw pixels, not density-independent units, so the inset is the same pixel
            // count on every screen density.
            imageView.setPadding(10, 10, 10, 10);
        } else {
            // The cast holds because this method only ever returns ImageViews, and the host hands
            // back only views that came from this adapter.
            imageView = (ImageView) convertView;
        }
        // Viewの再利用
        imageView.setImageDrawable(null);
        // Picks the background source in the same code order as getCount and getItem. The named
        // branches pass the id to setBackgroundResource, which loads it through the resource
        // system. Only the final fallback decodes a bitmap by hand. Every branch sets a
        // background, replacing whatever the recycled view showed for an earlier position.
        if (mCate.equals("0")) {
            // Parses the entry as getItem does; a non-numeric entry throws NumberFormatException
            // during layout.
            imageView.setBackgroundResource(Integer.valueOf(FuncApp.mImageList.get(position)));
        } else if (mCate.equals("099")) {
            // History cells from the shared static array, so the index is valid only while the
            // array has not been replaced since getCount was called.
            imageView.setBackgroundResource(mCate099Ids[position]);
        } else if (mCate.equals("a01")) {
            // Fixed a01 icons. The branches down to x01 repeat this with their own arrays, and the
            // Integer is unboxed for the call.
            imageView.setBackgroundResource(mCatea01Ids[position]);
        } else if (mCate.equals("b01")) {
            imageView.setBackgroundResource(mCateb01Ids[position]);
        } else if (mCate.equals("c01")) {
            imageView.setBackgroundResource(mCatec01Ids[position]);
        } else if (mCate.equals("d01")) {
            imageView.setBackgroundResource(mCated01Ids[position]);
        } else if (mCate.equals("e01")) {
            imageView.setBackgroundResource(mCatee01Ids[position]);
        } else if (mCate.equals("f01")) {
            imageView.setBackgroundResource(mCatef01Ids[position]);
        } else if (mCate.equals("g01")) {
            imageView.setBackgroundResource(mCateg01Ids[position]);
        } else if (mCate.equals("h01")) {
            imageView.setBackgroundResource(mCateh01Ids[position]);
        } else if (mCate.equals("i01")) {
            imageView.setBackgroundResource(mCatei01Ids[position]);
        } else if (mCate.equals("j01")) {
            imageView.setBackgroundResource(mCatej01Ids[position]);
        } else if (mCate.equals("k01")) {
            // k01 has the most cells of any fixed category, so this branch runs most often while
            // that category is scrolled.
            imageView.setBackgroundResource(mCatek01Ids[position]);
        } else if (mCate.equals("l01")) {
            imageView.setBackgroundResource(mCatel01Ids[position]);
        } else if (mCate.equals("m01")) {
            imageView.setBackgroundResource(mCatem01Ids[position]);
        } else if (mCate.equals("n01")) {
            imageView.setBackgroundResource(mCaten01Ids[position]);
        } else if (mCate.equals("o01")) {
            imageView.setBackgroundResource(mCateo01Ids[position]);
        } else if (mCate.equals("p01")) {
            imageView.setBackgroundResource(mCatep01Ids[position]);
        } else if (mCate.equals("q01")) {
            imageView.setBackgroundResource(mCateq01Ids[position]);
        } else if (mCate.equals("r01")) {
            imageView.setBackgroundResource(mCater01Ids[position]);
        } else if (mCate.equals("s01")) {
            imageView.setBackgroundResource(mCates01Ids[position]);
        } else if (mCate.equals("t01")) {
            imageView.setBackgroundResource(mCatet01Ids[position]);
        } else if (mCate.equals("u01")) {
            imageView.setBackgroundResource(mCateu01Ids[position]);
        } else if (mCate.equals("v01")) {
            imageView.setBackgroundResource(mCatev01Ids[position]);
        } else if (mCate.equals("w01")) {
            // w01 and x01 both show R.drawable.dmark55 as their single cell.
            imageView.setBackgroundResource(mCatew01Ids[position]);
        } else if (mCate.equals("x01")) {
            // Last named code; any code not matched above falls through to decoding by resource
            // name.
            imageView.setBackgroundResource(mCatex01Ids[position]);

        } else {
            // Fallback for codes not listed above. The list entry is taken as a drawable name,
            // resolved with getIdentifier in this package's drawable type, and decoded with mOpts.
            // getIdentifier returns 0 when no drawable has that name. The decode runs on every
            // call, with no cache, and the result replaces the bitmap field, which therefore holds
            // only the most recently decoded icon.
            bitmap = BitmapFactory.decodeResource(mResource, mContext.getResources().getIdentifier(FuncApp.mImageList.get(position), "drawable", mContext.getPackageName()), mOpts);
            // View.setBackground requires API level 16 or later. A new BitmapDrawable wraps the
            // bitmap on each call, so recycled views never share a drawable instance.
            imageView.setBackground(new BitmapDrawable(mResource, bitmap));

        }
        // This view may come back later as convertView for any position, possibly one in a
        // different row, which is why the branches above overwrite the background every time.
        return imageView;
    }

    /**
     * Fixed icon set for code "a01"; the order of ids here is the order of cells on screen.
     * Entries are plain resource ids, not indices into mThumbIds. The arrays are final references,
     * but Java still lets any code that can see them overwrite single elements, which would change
     * what every adapter shows for that code.
     */
    public static final Integer[] mCatea01Ids = {R.drawable.dmark13, R.drawable.dmark25, R.drawable.dmark38, R.drawable.dmark44, R.drawable.dmark48, R.drawable.dmark49, R.drawable.dmark57, R.drawable.dmark99, R.drawable.dmarka3, R.drawable.dmarkb3, R.drawable.dmarkc2, R.drawable.dmarkc3, R.drawable.dmarkd4, R.drawable.dmarkd5, R.drawable.dmarkd6, R.drawable.dmarkd8, R.drawable.dmarkd9, R.drawable.dmarke0, R.drawable.dmarke4, R.drawable.dmarke8, R.drawable.dmarke9, R.drawable.dmarkf0, R.drawable.dmarkf2, R.drawable.dmarkq5, R.drawable.dmarks2, R.drawable.dmarks4, R.drawable.dmarkw5, R.drawable.dmarkza03, R.drawable.z0002, R.drawable.z0008, R.drawable.z0011, R.drawable.z0013, R.drawable.z0014, R.drawable.z0017, R.drawable.z0037, R.drawable.z0038, R.drawable.z0104, R.drawable.z0110, R.drawable.z0112, R.drawable.z0124, R.drawable.z0125, R.drawable.z0137, R.drawable.z0138, R.drawable.z0139, R.drawable.z0145, R.drawable.z0179, R.drawable.z0183, R.drawable.z0184, R.drawable.z0187, R.drawable.z0192, R.drawable.z0196, R.drawable.z0197, R.drawable.z0198, R.drawable.z0201, R.drawable.z0202, R.drawable.z0208, R.drawable.z0209, R.drawable.z0239, R.drawable.z0251, R.drawable.z0265, R.drawable.z0271, R.drawable.z0273, R.drawable.z0285, R.drawable.z0288, R.drawable.z0295, R.drawable.z0296, R.drawable.z0297, R.drawable.z0300, R.drawable.z0301, R.drawable.z0302, R.drawable.z0303, R.drawable.z0338, R.drawable.z0340, R.drawable.z0342, R.drawable.z0343, R.drawable.z0344, R.drawable.z0345, R.drawable.z0349, R.drawable.z0350, R.drawable.z0351, R.drawable.z0352, R.drawable.z0353, R.drawable.z0354, R.drawable.z0355, R.drawable.z0356, R.drawable.z0357, R.drawable.z0358, R.drawable.z0359, R.drawable.z0360, R.drawable.z0361, R.drawable.z0407, R.drawable.z0408, R.drawable.z0409, R.drawable.z0412, R.drawable.z0417, R.drawable.z0421, R.drawable.z0424, R.drawable.z0429, R.drawable.z0430, R.drawable.z0431, R.drawable.z0434, R.drawable.z0456, R.drawable.z0466, R.drawable.z0474, R.drawable.z0475, R.drawable.z0476, R.drawable.z0477, R.drawable.z0478, R.drawable.z0479, R.drawable.z0480, R.drawable.z0544, R.drawable.z0545, R.drawable.z0546, R.drawable.z0547, R.drawable.z0548, R.drawable.z0549, R.drawable.z0550, R.drawable.z0551, R.drawable.z0552, R.drawable.z0553, R.drawable.z0554, R.drawable.z0555, R.drawable.z0556, R.drawable.z0557, R.drawable.z0558, R.drawable.z0559, R.drawable.z0560, R.drawable.z0561, R.drawable.z0562, R.drawable.z0563, R.drawable.z0564, R.drawable.z0565, R.drawable.z0566, R.drawable.z0567, R.drawable.z0568, R.drawable.z0569, R.drawable.z0570, R.drawable.z0571, R.drawable.z0572, R.drawable.z0573, R.drawable.z0574, R.drawable.z0575, R.drawable.z0576, R.drawable.z0577, R.drawable.z0578, R.drawable.z0579, R.drawable.z0580, R.drawable.z0581, R.drawable.z0582, R.drawable.z0583, R.drawable.z0584, R.drawable.z0585, R.drawable.z0586, R.drawable.z0587, R.drawable.z0588, R.drawable.z0589, R.drawable.z0664, R.drawable.z0665, R.drawable.z0666, R.drawable.z0667, R.drawable.z0668, R.drawable.z0669, R.drawable.z0670, R.drawable.z0671, R.drawable.z0672, R.drawable.z0673, R.drawable.z0674, R.drawable.z0675, R.drawable.z0676, R.drawable.z0967, R.drawable.z1007, R.drawable.z1008, R.drawable.z1033, R.drawable.z1036, R.drawable.z1037, R.drawable.z1038, R.drawable.z1039, R.drawable.z1040, R.drawable.z1117, R.drawable.z1125, R.drawable.z1126, R.drawable.z1130, R.drawable.z1147, R.drawable.z1148, R.drawable.z1149, R.drawable.z1150, R.drawable.z1151, R.drawable.z1152, R.drawable.z1155, R.drawable.z1156, R.drawable.z1157, R.drawable.z1160, R.drawable.z1173};
    /**
     * Fixed icon set for "b01", read only by the b01 branch in each of getCount, getItem and
     * getView.
     */
    public static final Integer[] mCateb01Ids = {R.drawable.dmark68, R.drawable.dmarkc5, R.drawable.dmarkc6, R.drawable.dmarkr2, R.drawable.dmarkz7, R.drawable.z0126, R.drawable.z0174, R.drawable.z0185, R.drawable.z0186, R.drawable.z0188, R.drawable.z0189, R.drawable.z0199, R.drawable.z0203, R.drawable.z0205, R.drawable.z0252, R.drawable.z0294, R.drawable.z0415, R.drawable.z0416, R.drawable.z0422, R.drawable.z0481, R.drawable.z0482, R.drawable.z0483, R.drawable.z0484, R.drawable.z0485, R.drawable.z0486, R.drawable.z0487, R.drawable.z0488, R.drawable.z0590, R.drawable.z0591, R.drawable.z0592, R.drawable.z0593, R.drawable.z0594, R.drawable.z0677, R.drawable.z1025, R.drawable.z1041};
    /**
     * Fixed icon set for "c01"; its length is the count reported for that code.
     */
    public static final Integer[] mCatec01Ids = {R.drawable.dmark58, R.drawable.dmark77, R.drawable.dmark91, R.drawable.z0102, R.drawable.z0175, R.drawable.z0178, R.drawable.z0194, R.drawable.z0204, R.drawable.z0206, R.drawable.z0211, R.drawable.z0318, R.drawable.z0335, R.drawable.z0418, R.drawable.z0420, R.drawable.z0425, R.drawable.z0439, R.drawable.z0454, R.drawable.z0457, R.drawable.z0458, R.drawable.z0489, R.drawable.z0490, R.drawable.z0595, R.drawable.z0678, R.drawable.z0679, R.drawable.z0680, R.drawable.z0681, R.drawable.z0682, R.drawable.z0683, R.drawable.z0684, R.drawable.z0685, R.drawable.z0686, R.drawable.z0687, R.drawable.z0688, R.drawable.z0689, R.drawable.z0690, R.drawable.z0691, R.drawable.z0692, R.drawable.z0693, R.drawable.z0694, R.drawable.z0695, R.drawable.z0696, R.drawable.z0697, R.drawable.z0698, R.drawable.z0699, R.drawable.z0700, R.drawable.z1004, R.drawable.z1005, R.drawable.z1009, R.drawable.z1012, R.drawable.z1013, R.drawable.z1014, R.drawable.z1026, R.drawable.z1027, R.drawable.z1028, R.drawable.z1029, R.drawable.z1030, R.drawable.z1031, R.drawable.z1032, R.drawable.z1042, R.drawable.z1043, R.drawable.z1044, R.drawable.z1045, R.drawable.z1046, R.drawable.z1047, R.drawable.z1048, R.drawable.z1049, R.drawable.z1072, R.drawable.z1073, R.drawable.z1074, R.drawable.z1076, R.drawable.z1077, R.drawable.z1086, R.drawable.z1092, R.drawable.z1093, R.drawable.z1094, R.drawable.z1104, R.drawable.z1105, R.drawable.z1106, R.drawable.z1121, R.drawable.z1123, R.drawable.z1133, R.drawable.z1134, R.drawable.z1145, R.drawable.z1146, R.drawable.z1159, R.drawable.z1162, R.drawable.z1166, R.drawable.z1167, R.drawable.z1172};
    /**
     * Fixed icon set for "d01"; adding an id here adds one cell at that position with no other
     * change needed.
     */
    public static final Integer[] mCated01Ids = {R.drawable.dmark29, R.drawable.dmark63, R.drawable.dmark74, R.drawable.dmark86, R.drawable.dmark88, R.drawable.dmarki6, R.drawable.dmarkq1, R.drawable.dmarkx7, R.drawable.dmarkx8, R.drawable.dmarky1, R.drawable.dmarky2, R.drawable.dmarky3, R.drawable.dmarky6, R.drawable.z0240, R.drawable.z0277, R.drawable.z0278, R.drawable.z0320, R.drawable.z0321, R.drawable.z0322, R.drawable.z0441, R.drawable.z0701, R.drawable.z0702, R.drawable.z0703, R.drawable.z0704, R.drawable.z0705, R.drawable.z0706, R.drawable.z0707, R.drawable.z0708, R.drawable.z0709, R.drawable.z0710, R.drawable.z1140, R.drawable.z1141};
    /**
     * Fixed icon set for "e01"; ids are compile-time constants from R, so every id listed must
     * exist as a drawable, or the build fails.
     */
    public static final Integer[] mCatee01Ids = {R.drawable.dmark11, R.drawable.dmark15, R.drawable.dmark16, R.drawable.dmark34, R.drawable.dmark35, R.drawable.dmark45, R.drawable.dmark64, R.drawable.dmark95, R.drawable.dmark96, R.drawable.dmarkb6, R.drawable.dmarkb8, R.drawable.dmarke5, R.drawable.dmarke7, R.drawable.dmarkl8, R.drawable.dmarkq3, R.drawable.dmarkq4, R.drawable.dmarks3, R.drawable.dmarkw6, R.drawable.dmarkw7, R.drawable.z0019, R.drawable.z0182, R.drawable.z0191, R.drawable.z0193, R.drawable.z0253, R.drawable.z0411, R.drawable.z0455, R.drawable.z0459, R.drawable.z0460, R.drawable.z0491, R.drawable.z0492, R.drawable.z0493, R.drawable.z0494, R.drawable.z0711, R.drawable.z0712, R.drawable.z0713, R.drawable.z0714, R.drawable.z0715, R.drawable.z0716, R.drawable.z0717, R.drawable.z0718, R.drawable.z0719, R.drawable.z0720, R.drawable.z0721, R.drawable.z0722, R.drawable.z0723, R.drawable.z0724, R.drawable.z0725, R.drawable.z0726, R.drawable.z0727, R.drawable.z0728, R.drawable.z0729, R.drawable.z0730, R.drawable.z0731, R.drawable.z1050, R.drawable.z1075};
    /**
     * Fixed icon set for "f01", with dmark and z drawables mixed in a single order.
     */
    public static final Integer[] mCatef01Ids = {R.drawable.dmark47, R.drawable.dmark51, R.drawable.dmark52, R.drawable.dmark53, R.drawable.dmark60, R.drawable.dmark66, R.drawable.dmark70, R.drawable.dmark73, R.drawable.dmark81, R.drawable.dmark87, R.drawable.dmark97, R.drawable.dmark98, R.drawable.dmarka0, R.drawable.dmarka5, R.drawable.dmarka7, R.drawable.dmarka9, R.drawable.dmarkb4, R.drawable.dmarkb5, R.drawable.dmarkm0, R.drawable.dmarkm1, R.drawable.dmarkq2, R.drawable.dmarky0, R.drawable.dmarky4, R.drawable.dmarky5, R.drawable.dmarkz3, R.drawable.dmarkz4, R.drawable.dmarkz5, R.drawable.dmarkz8, R.drawable.dmarkz9, R.drawable.dmarkza00, R.drawable.dmarkza01, R.drawable.z0118, R.drawable.z0119, R.drawable.z0120, R.drawable.z0180, R.drawable.z0181, R.drawable.z0195, R.drawable.z0276, R.drawable.z0280, R.drawable.z0281, R.drawable.z0283, R.drawable.z0287, R.drawable.z0298, R.drawable.z0299, R.drawable.z0319, R.drawable.z0326, R.drawable.z0327, R.drawable.z0328, R.drawable.z0363, R.drawable.z0367, R.drawable.z0368, R.drawable.z0369, R.drawable.z0370, R.drawable.z0371, R.drawable.z0372, R.drawable.z0373, R.drawable.z0374, R.drawable.z0375, R.drawable.z0376, R.drawable.z0377, R.drawable.z0378, R.drawable.z0379, R.drawable.z0380, R.drawable.z0381, R.drawable.z0382, R.drawable.z0383, R.drawable.z0384, R.drawable.z0413, R.drawable.z0419, R.drawable.z0437, R.drawable.z0443, R.drawable.z0447, R.drawable.z0452, R.drawable.z0463, R.drawable.z0464, R.drawable.z0465, R.drawable.z0596, R.drawable.z0597, R.drawable.z0598, R.drawable.z0599, R.drawable.z1015, R.drawable.z1016, R.drawable.z1017, R.drawable.z1131, R.drawable.z1132};
    /**
     * Fixed icon set for "g01"; index k here is cell k on screen, unrelated to index k in
     * mThumbIds.
     */
    public static final Integer[] mCateg01Ids = {R.drawable.dmark3, R.drawable.dmark7, R.drawable.dmark19, R.drawable.dmark30, R.drawable.dmarkc0, R.drawable.dmarkc1, R.drawable.dmarkc7, R.drawable.dmarkc8, R.drawable.dmarkd1, R.drawable.dmarkd2, R.drawable.dmarkd3, R.drawable.dmarkd7, R.drawable.dmarke2, R.drawable.dmarkj4, R.drawable.dmarkj5, R.drawable.dmarkj6, R.drawable.dmarkj7, R.drawable.dmarkj8, R.drawable.dmarkj9, R.drawable.dmarkk0, R.drawable.dmarkk1, R.drawable.dmarkk2, R.drawable.dmarkk3, R.drawable.dmarkk4, R.drawable.dmarkk5, R.drawable.dmarkk6, R.drawable.dmarkk7, R.drawable.dmarkl2, R.drawable.dmarkl3, R.drawable.dmarkl4, R.drawable.dmarkl5, R.drawable.dmarkl6, R.drawable.dmarkl7, R.drawable.dmarkt3, R.drawable.dmarkt4, R.drawable.dmarkt5, R.drawable.dmarkt6, R.drawable.dmarkt7, R.drawable.dmarkt8, R.drawable.dmarkt9, R.drawable.dmarku0, R.drawable.dmarku1, R.drawable.dmarku2, R.drawable.dmarku3, R.drawable.dmarku4, R.drawable.dmarku5, R.drawable.dmarku6, R.drawable.dmarku7, R.drawable.dmarku8, R.drawable.dmarku9, R.drawable.dmarkv0, R.drawable.dmarkv1, R.drawable.dmarkv2, R.drawable.dmarkv3, R.drawable.dmarkv4, R.drawable.dmarkv5, R.drawable.dmarkv6, R.drawable.dmarkv7, R.drawable.dmarkv8, R.drawable.dmarkv9, R.drawable.z0385, R.drawable.z0386, R.drawable.z0387, R.drawable.z0388, R.drawable.z0389, R.drawable.z0390, R.drawable.z0391, R.drawable.z0392, R.drawable.z0393, R.drawable.z0394, R.drawable.z0395, R.drawable.z0396, R.drawable.z0397, R.drawable.z0398, R.drawable.z0399, R.drawable.z0400, R.drawable.z0401, R.drawable.z0402, R.drawable.z0403, R.drawable.z0404, R.drawable.z0405, R.drawable.z1034, R.drawable.z1119, R.drawable.z1176, R.drawable.z1177, R.drawable.z1178};
    /**
     * Fixed icon set for "h01", one of the shorter categories.
     */
    public static final Integer[] mCateh01Ids = {R.drawable.dmark83, R.drawable.dmarka6, R.drawable.dmarks5, R.drawable.dmarks6, R.drawable.dmarks7, R.drawable.dmarkw0, R.drawable.dmarkw1, R.drawable.dmarkw2, R.drawable.dmarkw3, R.drawable.z0495, R.drawable.z0600, R.drawable.z0601, R.drawable.z0602, R.drawable.z0603, R.drawable.z0604};
    /**
     * Fixed icon set for "i01".
     */
    public static final Integer[] mCatei01Ids = {R.drawable.dmark1, R.drawable.dmark5, R.drawable.dmark8, R.drawable.dmark17, R.drawable.dmarkf8, R.drawable.dmarkf9, R.drawable.dmarkg0, R.drawable.dmarkg1, R.drawable.dmarkg2, R.drawable.dmarkg3, R.drawable.dmarkg4, R.drawable.dmarkg5, R.drawable.dmarkg6, R.drawable.dmarkg7, R.drawable.dmarkg8, R.drawable.dmarkg9, R.drawable.dmarkh0, R.drawable.dmarkh1, R.drawable.dmarkh2, R.drawable.dmarkh3, R.drawable.dmarkh4, R.drawable.dmarkh5, R.drawable.dmarkh6, R.drawable.dmarkj3, R.drawable.dmarkp0, R.drawable.dmarks8, R.drawable.dmarks9, R.drawable.dmarkt0, R.drawable.z0041, R.drawable.z0042, R.drawable.z0043, R.drawable.z0044, R.drawable.z0045, R.drawable.z0046, R.drawable.z0047, R.drawable.z0048, R.drawable.z0049, R.drawable.z0050, R.drawable.z0051, R.drawable.z0052, R.drawable.z0113, R.drawable.z0114, R.drawable.z0115, R.drawable.z0116, R.drawable.z0117, R.drawable.z0732, R.drawable.z0733, R.drawable.z0734, R.drawable.z0735, R.drawable.z0736, R.drawable.z0737, R.drawable.z1051, R.drawable.z1052, R.drawable.z1053, R.drawable.z1165};
    /**
     * Fixed icon set for "j01".
     */
    public static final Integer[] mCatej01Ids = {R.drawable.dmark82, R.drawable.dmarka1, R.drawable.dmarkf6, R.drawable.dmarkf7, R.drawable.dmarko8, R.drawable.dmarko9, R.drawable.dmarkp3, R.drawable.dmarkp4, R.drawable.dmarkp5, R.drawable.dmarkr1, R.drawable.dmarkt1, R.drawable.dmarkt2, R.drawable.z0015, R.drawable.z0016, R.drawable.z0018, R.drawable.z0025, R.drawable.z0087, R.drawable.z0088, R.drawable.z0274, R.drawable.z0291, R.drawable.z0496, R.drawable.z0497, R.drawable.z0498, R.drawable.z0499, R.drawable.z0500, R.drawable.z0501, R.drawable.z0502, R.drawable.z0503, R.drawable.z0504, R.drawable.z0505, R.drawable.z0738, R.drawable.z0739, R.drawable.z0740, R.drawable.z0741, R.drawable.z1163, R.drawable.z1170, R.drawable.z1171};
    /**
     * Fixed icon set for "k01", the longest of the category arrays and so the largest count among
     * the named codes.
     */
    public static final Integer[] mCatek01Ids = {R.drawable.dmarkb7, R.drawable.dmarkx3, R.drawable.dmarkx4, R.drawable.dmarkx5, R.drawable.dmarkx6, R.drawable.dmarkx9, R.drawable.z0026, R.drawable.z0027, R.drawable.z0028, R.drawable.z0029, R.drawable.z0030, R.drawable.z0031, R.drawable.z0103, R.drawable.z0105, R.drawable.z0106, R.drawable.z0107, R.drawable.z0108, R.drawable.z0109, R.drawable.z0111, R.drawable.z0127, R.drawable.z0128, R.drawable.z0212, R.drawable.z0213, R.drawable.z0214, R.drawable.z0215, R.drawable.z0216, R.drawable.z0217, R.drawable.z0218, R.drawable.z0219, R.drawable.z0220, R.drawable.z0221, R.drawable.z0222, R.drawable.z0223, R.drawable.z0224, R.drawable.z0225, R.drawable.z0226, R.drawable.z0227, R.drawable.z0228, R.drawable.z0229, R.drawable.z0230, R.drawable.z0231, R.drawable.z0232, R.drawable.z0233, R.drawable.z0234, R.drawable.z0235, R.drawable.z0236, R.drawable.z0237, R.drawable.z0304, R.drawable.z0305, R.drawable.z0306, R.drawable.z0307, R.drawable.z0308, R.drawable.z0309, R.drawable.z0310, R.drawable.z0311, R.drawable.z0312, R.drawable.z0313, R.drawable.z0314, R.drawable.z0315, R.drawable.z0316, R.drawable.z0317, R.drawable.z0323, R.drawable.z0364, R.drawable.z0365, R.drawable.z0366, R.drawable.z0435, R.drawable.z0450, R.drawable.z0451, R.drawable.z0462, R.drawable.z0468, R.drawable.z0469, R.drawable.z0470, R.drawable.z0471, R.drawable.z0472, R.drawable.z0473, R.drawable.z0506, R.drawable.z0507, R.drawable.z0508, R.drawable.z0509, R.drawable.z0510, R.drawable.z0511, R.drawable.z0512, R.drawable.z0605, R.drawable.z0606, R.drawable.z0607, R.drawable.z0608, R.drawable.z0609, R.drawable.z0610, R.drawable.z0618, R.drawable.z0619, R.drawable.z0620, R.drawable.z0621, R.drawable.z0622, R.drawable.z0623, R.drawable.z0624, R.drawable.z0625, R.drawable.z0626, R.drawable.z0627, R.drawable.z0628, R.drawable.z0629, R.drawable.z0630, R.drawable.z0631, R.drawable.z0632, R.drawable.z0633, R.drawable.z0634, R.drawable.z0635, R.drawable.z0636, R.drawable.z0637, R.drawable.z0638, R.drawable.z0639, R.drawable.z0640, R.drawable.z0641, R.drawable.z0642, R.drawable.z0643, R.drawable.z0644, R.drawable.z0645, R.drawable.z0646, R.drawable.z0647, R.drawable.z0648, R.drawable.z0649, R.drawable.z0650, R.drawable.z0651, R.drawable.z0652, R.drawable.z0653, R.drawable.z0654, R.drawable.z0655, R.drawable.z0656, R.drawable.z0657, R.drawable.z0658, R.drawable.z0659, R.drawable.z0660, R.drawable.z0661, R.drawable.z0662, R.drawable.z0663, R.drawable.z0742, R.drawable.z0743, R.drawable.z0744, R.drawable.z0745, R.drawable.z0746, R.drawable.z0747, R.drawable.z0748, R.drawable.z0749, R.drawable.z0750, R.drawable.z0751, R.drawable.z0752, R.drawable.z0753, R.drawable.z0754, R.drawable.z0755, R.drawable.z0756, R.drawable.z0757, R.drawable.z0758, R.drawable.z0759, R.drawable.z0760, R.drawable.z0761, R.drawable.z0762, R.drawable.z0763, R.drawable.z0764, R.drawable.z0765, R.drawable.z0766, R.drawable.z0767, R.drawable.z0768, R.drawable.z0769, R.drawable.z0770, R.drawable.z0771, R.drawable.z0772, R.drawable.z0773, R.drawable.z0774, R.drawable.z0775, R.drawable.z0776, R.drawable.z0777, R.drawable.z0778, R.drawable.z0779, R.drawable.z0780, R.drawable.z0781, R.drawable.z0782, R.drawable.z0783, R.drawable.z0784, R.drawable.z0785, R.drawable.z0786, R.drawable.z0787, R.drawable.z0788, R.drawable.z0789, R.drawable.z0790, R.drawable.z0791, R.drawable.z0792, R.drawable.z0793, R.drawable.z0794, R.drawable.z0795, R.drawable.z0796, R.drawable.z0797, R.drawable.z0798, R.drawable.z0799, R.drawable.z0800, R.drawable.z0801, R.drawable.z0802, R.drawable.z0803, R.drawable.z0804, R.drawable.z0805, R.drawable.z0806, R.drawable.z0807, R.drawable.z0808, R.drawable.z0809, R.drawable.z0810, R.drawable.z0811, R.drawable.z0812, R.drawable.z0813, R.drawable.z0814, R.drawable.z0815, R.drawable.z0816, R.drawable.z0817, R.drawable.z0818, R.drawable.z0819, R.drawable.z0820, R.drawable.z0821, R.drawable.z0822, R.drawable.z0823, R.drawable.z0824, R.drawable.z0825, R.drawable.z0826, R.drawable.z0827, R.drawable.z0828, R.drawable.z0829, R.drawable.z0830, R.drawable.z0831, R.drawable.z0832, R.drawable.z0833, R.drawable.z0834, R.drawable.z0835, R.drawable.z0836, R.drawable.z0837, R.drawable.z0838, R.drawable.z0839, R.drawable.z0840, R.drawable.z0841, R.drawable.z0842, R.drawable.z0843, R.drawable.z0844, R.drawable.z0845, R.drawable.z0846, R.drawable.z0847, R.drawable.z0848, R.drawable.z0849, R.drawable.z0850, R.drawable.z0851, R.drawable.z0852, R.drawable.z0853, R.drawable.z0854, R.drawable.z0855, R.drawable.z0856, R.drawable.z0857, R.drawable.z0858, R.drawable.z0859, R.drawable.z0860, R.drawable.z0861, R.drawable.z0862, R.drawable.z0863, R.drawable.z0865, R.drawable.z0866, R.drawable.z0867, R.drawable.z0868, R.drawable.z0869, R.drawable.z0870, R.drawable.z0871, R.drawable.z0872, R.drawable.z0873, R.drawable.z0874, R.drawable.z0875, R.drawable.z0876, R.drawable.z0877, R.drawable.z0878, R.drawable.z0879, R.drawable.z0880, R.drawable.z0881, R.drawable.z0882, R.drawable.z0883, R.drawable.z0884, R.drawable.z0885, R.drawable.z0886, R.drawable.z0887, R.drawable.z0888, R.drawable.z0889, R.drawable.z0890, R.drawable.z0891, R.drawable.z0892, R.drawable.z0893, R.drawable.z0894, R.drawable.z0895, R.drawable.z0896, R.drawable.z0897, R.drawable.z0898, R.drawable.z0899, R.drawable.z0900, R.drawable.z0901, R.drawable.z0902, R.drawable.z0903, R.drawable.z0904, R.drawable.z0905, R.drawable.z0906, R.drawable.z0907, R.drawable.z0908, R.drawable.z0909, R.drawable.z0910, R.drawable.z0911, R.drawable.z0912, R.drawable.z0913, R.drawable.z0914, R.drawable.z0915, R.drawable.z0916, R.drawable.z0917, R.drawable.z0918, R.drawable.z0919, R.drawable.z0920, R.drawable.z0921, R.drawable.z0922, R.drawable.z0923, R.drawable.z0924, R.drawable.z0925, R.drawable.z0926, R.drawable.z0927, R.drawable.z0928, R.drawable.z0929, R.drawable.z0930, R.drawable.z0931, R.drawable.z0932, R.drawable.z0933, R.drawable.z0934, R.drawable.z0935, R.drawable.z0936, R.drawable.z0937, R.drawable.z0938, R.drawable.z0939, R.drawable.z0940, R.drawable.z0941, R.drawable.z0942, R.drawable.z0943, R.drawable.z0944, R.drawable.z0945, R.drawable.z0946, R.drawable.z0947, R.drawable.z0948, R.drawable.z0949, R.drawable.z0950, R.drawable.z0951, R.drawable.z0952, R.drawable.z0953, R.drawable.z0954, R.drawable.z0955, R.drawable.z0956, R.drawable.z0957, R.drawable.z0998, R.drawable.z0999, R.drawable.z1006, R.drawable.z1010, R.drawable.z1011, R.drawable.z1054, R.drawable.z1055, R.drawable.z1056, R.drawable.z1070, R.drawable.z1071, R.drawable.z1083, R.drawable.z1084, R.drawable.z1088, R.drawable.z1089, R.drawable.z1090, R.drawable.z1091, R.drawable.z1095, R.drawable.z1097, R.drawable.z1098, R.drawable.z1099, R.drawable.z1100, R.drawable.z1101, R.drawable.z1102, R.drawable.z1103, R.drawable.z1107, R.drawable.z1108, R.drawable.z1109, R.drawable.z1110, R.drawable.z1111, R.drawable.z1112, R.drawable.z1116, R.drawable.z1122, R.drawable.z1124, R.drawable.z1129, R.drawable.z1139, R.drawable.z1153, R.drawable.z1169, R.drawable.z1179, R.drawable.z1180, R.drawable.z1181, R.drawable.z1182, R.drawable.z1183, R.drawable.z1184, R.drawable.z1185, R.drawable.z1186, R.drawable.z1187, R.drawable.z1188, R.drawable.z1189, R.drawable.z1190};
    /**
     * Fixed icon set for "l01".
     */
    public static final Integer[] mCatel01Ids = {R.drawable.dmark12, R.drawable.dmark62, R.drawable.z0168, R.drawable.z0169, R.drawable.z0171, R.drawable.z0172, R.drawable.z0173, R.drawable.z0190, R.drawable.z0238, R.drawable.z0241, R.drawable.z0245, R.drawable.z0248, R.drawable.z0249, R.drawable.z0250};
    /**
     * Fixed icon set for "m01".
     */
    public static final Integer[] mCatem01Ids = {R.drawable.dmark14, R.drawable.dmark26, R.drawable.dmark33, R.drawable.dmark56, R.drawable.dmark59, R.drawable.dmarkb9, R.drawable.dmarkc4, R.drawable.dmarke1, R.drawable.dmarkf1, R.drawable.dmarkf4, R.drawable.dmarkf5, R.drawable.dmarkp2, R.drawable.dmarkr9, R.drawable.z0010, R.drawable.z0081, R.drawable.z0082, R.drawable.z0083, R.drawable.z0084, R.drawable.z0085, R.drawable.z0086, R.drawable.z0095, R.drawable.z0129, R.drawable.z0130, R.drawable.z0131, R.drawable.z0132, R.drawable.z0133, R.drawable.z0134, R.drawable.z0135, R.drawable.z0136, R.drawable.z0146, R.drawable.z0147, R.drawable.z0148, R.drawable.z0149, R.drawable.z0150, R.drawable.z0151, R.drawable.z0152, R.drawable.z0153, R.drawable.z0154, R.drawable.z0155, R.drawable.z0156, R.drawable.z0157, R.drawable.z0158, R.drawable.z0159, R.drawable.z0160, R.drawable.z0161, R.drawable.z0162, R.drawable.z0163, R.drawable.z0164, R.drawable.z0165, R.drawable.z0166, R.drawable.z0167, R.drawable.z0170, R.drawable.z0176, R.drawable.z0210, R.drawable.z0267, R.drawable.z0268, R.drawable.z0269, R.drawable.z0270, R.drawable.z0406, R.drawable.z0410, R.drawable.z0414, R.drawable.z0423, R.drawable.z0426, R.drawable.z0436, R.drawable.z0438, R.drawable.z0440, R.drawable.z0445, R.drawable.z0513, R.drawable.z0514, R.drawable.z0515, R.drawable.z0516, R.drawable.z0958, R.drawable.z0959, R.drawable.z0960, R.drawable.z0961, R.drawable.z0962, R.drawable.z1035, R.drawable.z1057, R.drawable.z1058, R.drawable.z1059, R.drawable.z1060, R.drawable.z1061, R.drawable.z1062, R.drawable.z1081, R.drawable.z1085, R.drawable.z1087, R.drawable.z1120, R.drawable.z1127, R.drawable.z1128, R.drawable.z1142, R.drawable.z1168};
    /**
     * Fixed icon set for "n01", made mostly of dmark drawables with a few z drawables at the end.
     */
    public static final Integer[] mCaten01Ids = {R.drawable.dmarkj1, R.drawable.dmarkj2, R.drawable.dmarkm5, R.drawable.dmarkm6, R.drawable.dmarkm7, R.drawable.dmarkm8, R.drawable.dmarkm9, R.drawable.dmarkn0, R.drawable.dmarkn1, R.drawable.dmarkn2, R.drawable.dmarkn3, R.drawable.dmarkn4, R.drawable.dmarkn5, R.drawable.dmarkn6, R.drawable.dmarkn7, R.drawable.dmarkn8, R.drawable.dmarkn9, R.drawable.dmarko0, R.drawable.dmarko1, R.drawable.dmarko2, R.drawable.dmarko3, R.drawable.dmarko4, R.drawable.dmarko5, R.drawable.dmarko6, R.drawable.dmarko7, R.drawable.dmarkp1, R.drawable.z1144, R.drawable.z1161, R.drawable.z1164, R.drawable.z1174, R.drawable.z1175};
    /**
     * Fixed icon set for "o01".
     */
    public static final Integer[] mCateo01Ids = {R.drawable.dmark10, R.drawable.dmark27, R.drawable.dmarkw8, R.drawable.z0242, R.drawable.z0244, R.drawable.z0247, R.drawable.z0428, R.drawable.z0963, R.drawable.z0964, R.drawable.z0965, R.drawable.z0966, R.drawable.z0968, R.drawable.z0969, R.drawable.z0970, R.drawable.z0971, R.drawable.z0972, R.drawable.z1078, R.drawable.z1079, R.drawable.z1080, R.drawable.z1113, R.drawable.z1114, R.drawable.z1118, R.drawable.z1143};
    /**
     * Fixed icon set for "p01". Its R.drawable.dmark55 also forms the whole of w01 and x01, so one
     * icon can appear under several codes; the arrays are independent, and overlap between them is
     * allowed.
     */
    public static final Integer[] mCatep01Ids = {R.drawable.dmark2, R.drawable.dmark20, R.drawable.dmark55, R.drawable.dmark67, R.drawable.dmarka4, R.drawable.dmarkb0, R.drawable.dmarkr3, R.drawable.dmarkr6, R.drawable.dmarkr7, R.drawable.dmarks0, R.drawable.dmarkz6, R.drawable.z0275, R.drawable.z0336, R.drawable.z0442, R.drawable.z0517, R.drawable.z0518, R.drawable.z0519, R.drawable.z0520, R.drawable.z0521, R.drawable.z0522, R.drawable.z0611, R.drawable.z0973, R.drawable.z0974, R.drawable.z0975, R.drawable.z0976, R.drawable.z0977, R.drawable.z0978, R.drawable.z0979, R.drawable.z0980, R.drawable.z0981, R.drawable.z1024};
    /**
     * Fixed icon set for "q01".
     */
    public static final Integer[] mCateq01Ids = {R.drawable.dmark92, R.drawable.dmarke3, R.drawable.dmarkw4, R.drawable.dmarkw9, R.drawable.dmarkx0, R.drawable.dmarkx1, R.drawable.dmarkx2, R.drawable.dmarky7, R.drawable.dmarky8, R.drawable.dmarky9, R.drawable.dmarkz0, R.drawable.dmarkz1, R.drawable.dmarkz2, R.drawable.z0003, R.drawable.z0177, R.drawable.z0449, R.drawable.z0612, R.drawable.z0613, R.drawable.z0614, R.drawable.z0615, R.drawable.z0982, R.drawable.z0983, R.drawable.z0984, R.drawable.z0985, R.drawable.z0986, R.drawable.z0987};
    /**
     * Fixed icon set for "r01".
     */
    public static final Integer[] mCater01Ids = {R.drawable.dmark61, R.drawable.dmark71, R.drawable.dmark72, R.drawable.dmark85, R.drawable.dmark90, R.drawable.dmarka2, R.drawable.dmarka8, R.drawable.dmarkb1, R.drawable.dmarkb2, R.drawable.dmarki4, R.drawable.dmarki5, R.drawable.dmarkj0, R.drawable.dmarkl9, R.drawable.z0246, R.drawable.z0453};
    /**
     * Fixed icon set for "s01".
     */
    public static final Integer[] mCates01Ids = {R.drawable.dmark39, R.drawable.dmark54, R.drawable.dmark76, R.drawable.dmark78, R.drawable.dmark93, R.drawable.dmarkr0, R.drawable.dmarkr8, R.drawable.dmarks1, R.drawable.z0121, R.drawable.z0122, R.drawable.z0282, R.drawable.z0523, R.drawable.z0524, R.drawable.z0525, R.drawable.z0526, R.drawable.z0527, R.drawable.z0528, R.drawable.z0529, R.drawable.z0988, R.drawable.z0989, R.drawable.z0990, R.drawable.z0991, R.drawable.z1000, R.drawable.z1001, R.drawable.z1002, R.drawable.z1003};
    /**
     * Fixed icon set for "t01", the only category here made entirely of z drawables.
     */
    public static final Integer[] mCatet01Ids = {R.drawable.z0254, R.drawable.z0255, R.drawable.z0256, R.drawable.z0257, R.drawable.z0258, R.drawable.z0259, R.drawable.z0260, R.drawable.z0261, R.drawable.z0262, R.drawable.z0263, R.drawable.z0264, R.drawable.z0324, R.drawable.z0325, R.drawable.z1135, R.drawable.z1136};
    /**
     * Fixed icon set for "u01".
     */
    public static final Integer[] mCateu01Ids = {R.drawable.dmark6, R.drawable.dmark9, R.drawable.dmark28, R.drawable.dmark32, R.drawable.dmark46, R.drawable.dmark50, R.drawable.dmark65, R.drawable.dmark69, R.drawable.dmark75, R.drawable.dmark79, R.drawable.dmark80, R.drawable.dmark84, R.drawable.dmark89, R.drawable.dmark94, R.drawable.dmarke6, R.drawable.dmarkf3, R.drawable.dmarki7, R.drawable.dmarki9, R.drawable.dmarkk8, R.drawable.dmarkk9, R.drawable.dmarkm2, R.drawable.dmarkm3, R.drawable.dmarkm4, R.drawable.dmarkp6, R.drawable.dmarkp7, R.drawable.dmarkp8, R.drawable.dmarkp9, R.drawable.dmarkq0, R.drawable.dmarkq6, R.drawable.dmarkq7, R.drawable.dmarkq8, R.drawable.dmarkq9, R.drawable.dmarkr4, R.drawable.dmarkr5, R.drawable.dmarkza02, R.drawable.z0001, R.drawable.z0009, R.drawable.z0032, R.drawable.z0033, R.drawable.z0034, R.drawable.z0063, R.drawable.z0064, R.drawable.z0065, R.drawable.z0066, R.drawable.z0067, R.drawable.z0068, R.drawable.z0069, R.drawable.z0070, R.drawable.z0071, R.drawable.z0072, R.drawable.z0073, R.drawable.z0074, R.drawable.z0075, R.drawable.z0076, R.drawable.z0077, R.drawable.z0078, R.drawable.z0080, R.drawable.z0089, R.drawable.z0090, R.drawable.z0091, R.drawable.z0092, R.drawable.z0093, R.drawable.z0094, R.drawable.z0207, R.drawable.z0266, R.drawable.z0272, R.drawable.z0279, R.drawable.z0284, R.drawable.z0290, R.drawable.z0293, R.drawable.z0331, R.drawable.z0362, R.drawable.z0427, R.drawable.z0446, R.drawable.z0448, R.drawable.z0530, R.drawable.z0531, R.drawable.z0532, R.drawable.z0533, R.drawable.z0534, R.drawable.z0992, R.drawable.z0993, R.drawable.z0994, R.drawable.z0995, R.drawable.z1063, R.drawable.z1064, R.drawable.z1065, R.drawable.z1066, R.drawable.z1067, R.drawable.z1068, R.drawable.z1069, R.drawable.z1082, R.drawable.z1115, R.drawable.z1137, R.drawable.z1138, R.drawable.z1158};
    /**
     * Fixed icon set for "v01".
     */
    public static final Integer[] mCatev01Ids = {R.drawable.dmark4, R.drawable.dmark18, R.drawable.dmark21, R.drawable.dmark22, R.drawable.dmark23, R.drawable.dmark24, R.drawable.dmark31, R.drawable.dmark36, R.drawable.dmark37, R.drawable.dmark40, R.drawable.dmark41, R.drawable.dmark42, R.drawable.dmark43, R.drawable.dmarkc9, R.drawable.dmarkd0, R.drawable.dmarkh7, R.drawable.dmarkh8, R.drawable.dmarkh9, R.drawable.dmarki0, R.drawable.dmarki1, R.drawable.dmarki2, R.drawable.dmarki3, R.drawable.dmarki8, R.drawable.dmarkl0, R.drawable.dmarkl1, R.drawable.dmarkza04, R.drawable.dmarkza05, R.drawable.dmarkza06, R.drawable.dmarkza07, R.drawable.z0004, R.drawable.z0005, R.drawable.z0006, R.drawable.z0007, R.drawable.z0012, R.drawable.z0020, R.drawable.z0035, R.drawable.z0036, R.drawable.z0039, R.drawable.z0040, R.drawable.z0053, R.drawable.z0054, R.drawable.z0055, R.drawable.z0056, R.drawable.z0057, R.drawable.z0058, R.drawable.z0059, R.drawable.z0060, R.drawable.z0061, R.drawable.z0062, R.drawable.z0079, R.drawable.z0096, R.drawable.z0097, R.drawable.z0098, R.drawable.z0099, R.drawable.z0100, R.drawable.z0101, R.drawable.z0123, R.drawable.z0140, R.drawable.z0141, R.drawable.z0142, R.drawable.z0143, R.drawable.z0144, R.drawable.z0200, R.drawable.z0243, R.drawable.z0286, R.drawable.z0289, R.drawable.z0292, R.drawable.z0432, R.drawable.z0433, R.drawable.z0461, R.drawable.z0467, R.drawable.z0535, R.drawable.z0536, R.drawable.z0537, R.drawable.z0538, R.drawable.z0539, R.drawable.z0540, R.drawable.z0541, R.drawable.z0542, R.drawable.z0543, R.drawable.z0616, R.drawable.z0617, R.drawable.z0996, R.drawable.z0997, R.drawable.z1096, R.drawable.z1154};
    /**
     * Single entry, so code "w01" shows exactly one cell, R.drawable.dmark55.
     */
    public static final Integer[] mCatew01Ids = {R.drawable.dmark55};
    /**
     * Single entry, identical to w01, so codes "w01" and "x01" display the same one cell.
     */
    public static final Integer[] mCatex01Ids = {R.drawable.dmark55};

    // アイコンID（インデックス）からdrawableへの対応表
    public static final Integer[] mThumbIds = {R.drawable.dmark1,
            R.drawable.dmark2, R.drawable.dmark3, R.drawable.dmark4,
            R.drawable.dmark5, R.drawable.dmark6, R.drawable.dmark7,
            R.drawable.dmark8, R.drawable.dmark9, R.drawable.dmark10,
            R.drawable.dmark11, R.drawable.dmark12, R.drawable.dmark13,
            R.drawable.dmark14, R.drawable.dmark15, R.drawable.dmark16,
            R.drawable.dmark17, R.drawable.dmark18, R.drawable.dmark19,
            R.drawable.dmark20, R.drawable.dmark21, R.drawable.dmark22,
            R.drawable.dmark23, R.drawable.dmark24, R.drawable.dmark25,
            R.drawable.dmark26, R.drawable.dmark27, R.drawable.dmark28,
            R.drawable.dmark29, R.drawable.dmark30, R.drawable.dmark31,
            R.drawable.dmark32, R.drawable.dmark33, R.drawable.dmark34,
            R.drawable.dmark35, R.drawable.dmark36, R.drawable.dmark37,
            R.drawable.dmark38, R.drawable.dmark39, R.drawable.dmark40,
            R.drawable.dmark41, R.drawable.dmark42, R.drawable.dmark43,
            R.drawable.dmark44, R.drawable.dmark45, R.drawable.dmark46,
            R.drawable.dmark47, R.drawable.dmark48, R.drawable.dmark49,
            R.drawable.dmark50, R.drawable.dmark51, R.drawable.dmark52,
            R.drawable.dmark53, R.drawable.dmark54, R.drawable.dmark55,
            R.drawable.dmark56, R.drawable.dmark57, R.drawable.dmark58,
            R.drawable.dmark59, R.drawable.dmark60, R.drawable.dmark61,
            R.drawable.dmark62, R.drawable.dmark63, R.drawable.dmark64,
            R.drawable.dmark65, R.drawable.dmark66, R.drawable.dmark67,
            R.drawable.dmark68, R.drawable.dmark69, R.drawable.dmark70,
            R.drawable.dmark71, R.drawable.dmark72, R.drawable.dmark73,
            R.drawable.dmark74, R.drawable.dmark75, R.drawable.dmark76,
            R.drawable.dmark77, R.drawable.dmark78, R.drawable.dmark79,
            R.drawable.dmark80, R.drawable.dmark81, R.drawable.dmark82,
            R.drawable.dmark83, R.drawable.dmark84, R.drawable.dmark85,
            R.drawable.dmark86, R.drawable.dmark87, R.drawable.dmark88,
            R.drawable.dmark89, R.drawable.dmark90, R.drawable.dmark91,
            R.drawable.dmark92, R.drawable.dmark93, R.drawable.dmark94,
            R.drawable.dmark95, R.drawable.dmark96, R.drawable.dmark97,
            R.drawable.dmark98, R.drawable.dmark99, R.drawable.dmarka0,
            R.drawable.dmarka1, R.drawable.dmarka2, R.drawable.dmarka3,
            R.drawable.dmarka4, R.drawable.dmarka5, R.drawable.dmarka6,
            R.drawable.dmarka7, R.drawable.dmarka8, R.drawable.dmarka9,
            R.drawable.dmarkb0, R.drawable.dmarkb1, R.drawable.dmarkb2,
            R.drawable.dmarkb3, R.drawable.dmarkb4, R.drawable.dmarkb5,
            R.drawable.dmarkb6, R.drawable.dmarkb7, R.drawable.dmarkb8,
            R.drawable.dmarkb9, R.drawable.dmarkc0, R.drawable.dmarkc1,
            R.drawable.dmarkc2, R.drawable.dmarkc3, R.drawable.dmarkc4,
            R.drawable.dmarkc5, R.drawable.dmarkc6, R.drawable.dmarkc7,
            R.drawable.dmarkc8, R.drawable.dmarkc9, R.drawable.dmarkd0,
            R.drawable.dmarkd1, R.drawable.dmarkd2, R.drawable.dmarkd3,
            R.drawable.dmarkd4, R.drawable.dmarkd5, R.drawable.dmarkd6,
            R.drawable.dmarkd7, R.drawable.dmarkd8, R.drawable.dmarkd9,
            R.drawable.dmarke0, R.drawable.dmarke1, R.drawable.dmarke2,
            R.drawable.dmarke3, R.drawable.dmarke4, R.drawable.dmarke5,
            R.drawable.dmarke6, R.drawable.dmarke7, R.drawable.dmarke8,
            R.drawable.dmarke9, R.drawable.dmarkf0, R.drawable.dmarkf1,
            R.drawable.dmarkf2, R.drawable.dmarkf3, R.drawable.dmarkf4,
            R.drawable.dmarkf5, R.drawable.dmarkf6, R.drawable.dmarkf7,
            R.drawable.dmarkf8, R.drawable.dmarkf9, R.drawable.dmarkg0,
            R.drawable.dmarkg1, R.drawable.dmarkg2, R.drawable.dmarkg3,
            R.drawable.dmarkg4, R.drawable.dmarkg5, R.drawable.dmarkg6,
            R.drawable.dmarkg7, R.drawable.dmarkg8, R.drawable.dmarkg9,
            R.drawable.dmarkh0, R.drawable.dmarkh1, R.drawable.dmarkh2,
            R.drawable.dmarkh3, R.drawable.dmarkh4, R.drawable.dmarkh5,
            R.drawable.dmarkh6, R.drawable.dmarkh7, R.drawable.dmarkh8,
            R.drawable.dmarkh9, R.drawable.dmarki0, R.drawable.dmarki1,
            R.drawable.dmarki2, R.drawable.dmarki3, R.drawable.dmarki4,
            R.drawable.dmarki5, R.drawable.dmarki6, R.drawable.dmarki7,
            R.drawable.dmarki8, R.drawable.dmarki9, R.drawable.dmarkj0,
            R.drawable.dmarkj1, R.drawable.dmarkj2, R.drawable.dmarkj3,
            R.drawable.dmarkj4, R.drawable.dmarkj5, R.drawable.dmarkj6,
            R.drawable.dmarkj7, R.drawable.dmarkj8, R.drawable.dmarkj9,
            R.drawable.dmarkk0, R.drawable.dmarkk1, R.drawable.dmarkk2,
            R.drawable.dmarkk3, R.drawable.dmarkk4, R.drawable.dmarkk5,
            R.drawable.dmarkk6, R.drawable.dmarkk7, R.drawable.dmarkk8,
            R.drawable.dmarkk9, R.drawable.dmarkl0, R.drawable.dmarkl1,
            R.drawable.dmarkl2, R.drawable.dmarkl3, R.drawable.dmarkl4,
            R.drawable.dmarkl5, R.drawable.dmarkl6, R.drawable.dmarkl7,
            R.drawable.dmarkl8, R.drawable.dmarkl9, R.drawable.dmarkm0,
            R.drawable.dmarkm1, R.drawable.dmarkm2, R.drawable.dmarkm3,
            R.drawable.dmarkm4, R.drawable.dmarkm5, R.drawable.dmarkm6,
            R.drawable.dmarkm7, R.drawable.dmarkm8, R.drawable.dmarkm9,
            R.drawable.dmarkn0, R.drawable.dmarkn1, R.drawable.dmarkn2,
            R.drawable.dmarkn3, R.drawable.dmarkn4, R.drawable.dmarkn5,
            R.drawable.dmarkn6, R.drawable.dmarkn7, R.drawable.dmarkn8,
            R.drawable.dmarkn9, R.drawable.dmarko0, R.drawable.dmarko1,
            R.drawable.dmarko2, R.drawable.dmarko3, R.drawable.dmarko4,
            R.drawable.dmarko5, R.drawable.dmarko6, R.drawable.dmarko7,
            R.drawable.dmarko8, R.drawable.dmarko9, R.drawable.dmarkp0,
            R.drawable.dmarkp1, R.drawable.dmarkp2, R.drawable.dmarkp3,
            R.drawable.dmarkp4, R.drawable.dmarkp5, R.drawable.dmarkp6,
            R.drawable.dmarkp7, R.drawable.dmarkp8, R.drawable.dmarkp9,
            R.drawable.dmarkq0, R.drawable.dmarkq1, R.drawable.dmarkq2,
            R.drawable.dmarkq3, R.drawable.dmarkq4, R.drawable.dmarkq5,
            R.drawable.dmarkq6, R.drawable.dmarkq7, R.drawable.dmarkq8,
            R.drawable.dmarkq9, R.drawable.dmarkr0, R.drawable.dmarkr1,
            R.drawable.dmarkr2, R.drawable.dmarkr3, R.drawable.dmarkr4,
            R.drawable.dmarkr5, R.drawable.dmarkr6, R.drawable.dmarkr7,
            R.drawable.dmarkr8, R.drawable.dmarkr9, R.drawable.dmarks0,
            R.drawable.dmarks1, R.drawable.dmarks2, R.drawable.dmarks3,
            R.drawable.dmarks4, R.drawable.dmarks5, R.drawable.dmarks6,
            R.drawable.dmarks7, R.drawable.dmarks8, R.drawable.dmarks9,
            R.drawable.dmarkt0, R.drawable.dmarkt1, R.drawable.dmarkt2,
            R.drawable.dmarkt3, R.drawable.dmarkt4, R.drawable.dmarkt5,
            R.drawable.dmarkt6, R.drawable.dmarkt7, R.drawable.dmarkt8,
            R.drawable.dmarkt9, R.drawable.dmarku0, R.drawable.dmarku1,
            R.drawable.dmarku2, R.drawable.dmarku3, R.drawable.dmarku4,
            R.drawable.dmarku5, R.drawable.dmarku6, R.drawable.dmarku7,
            R.drawable.dmarku8, R.drawable.dmarku9, R.drawable.dmarkv0,
            R.drawable.dmarkv1, R.drawable.dmarkv2, R.drawable.dmarkv3,
            R.drawable.dmarkv4, R.drawable.dmarkv5, R.drawable.dmarkv6,
            R.drawable.dmarkv7, R.drawable.dmarkv8, R.drawable.dmarkv9,
            R.drawable.dmarkw0, R.drawable.dmarkw1, R.drawable.dmarkw2,
            R.drawable.dmarkw3, R.drawable.dmarkw4, R.drawable.dmarkw5,
            R.drawable.dmarkw6, R.drawable.dmarkw7, R.drawable.dmarkw8,
            R.drawable.dmarkw9, R.drawable.dmarkx0, R.drawable.dmarkx1,
            R.drawable.dmarkx2, R.drawable.dmarkx3, R.drawable.dmarkx4,
            R.drawable.dmarkx5, R.drawable.dmarkx6, R.drawable.dmarkx7,
            R.drawable.dmarkx8, R.drawable.dmarkx9, R.drawable.dmarky0,
            R.drawable.dmarky1, R.drawable.dmarky2, R.drawable.dmarky3,
            R.drawable.dmarky4, R.drawable.dmarky5, R.drawable.dmarky6,
            R.drawable.dmarky7, R.drawable.dmarky8, R.drawable.dmarky9,
            R.drawable.dmarkz0, R.drawable.dmarkz1, R.drawable.dmarkz2,
            R.drawable.dmarkz3, R.drawable.dmarkz4, R.drawable.dmarkz5,
            R.drawable.dmarkz6, R.drawable.dmarkz7, R.drawable.dmarkz8,
            R.drawable.dmarkz9, R.drawable.dmarkza00,
            R.drawable.dmarkza01, R.drawable.dmarkza02,
            R.drawable.dmarkza03, R.drawable.dmarkza04, R.drawable.dmarkza05,
            R.drawable.dmarkza06, R.drawable.dmarkza07, R.drawable.z0001,
            R.drawable.z0002, R.drawable.z0003, R.drawable.z0004,
            R.drawable.z0005,
            R.drawable.z0006, R.drawable.z0007, R.drawable.z0008,
            R.drawable.z0009, R.drawable.z0010, R.drawable.z0011,
            R.drawable.z0012, R.drawable.z0013, R.drawable.z0014,
            R.drawable.z0015,
            R.drawable.z0016, R.drawable.z0017, R.drawable.z0018,
            R.drawable.z0019, R.drawable.z0020, R.drawable.z0025,
            R.drawable.z0026, R.drawable.z0027, R.drawable.z0028,
            R.drawable.z0029, R.drawable.z0030,
            R.drawable.z0031, R.drawable.z0032, R.drawable.z0033,
            R.drawable.z0034, R.drawable.z0035, R.drawable.z0036,
            R.drawable.z0037, R.drawable.z0038, R.drawable.z0039,
            R.drawable.z0040, R.drawable.z0041, R.drawable.z0042,
            R.drawable.z0043, R.drawable.z0044,
            R.drawable.z0045, R.drawable.z0046, R.drawable.z0047,
            R.drawable.z0048, R.drawable.z0049, R.drawable.z0050,
            R.drawable.z0051, R.drawable.z0052, R.drawable.z0053,
            R.drawable.z0054, R.drawable.z0055, R.drawable.z0056,
            R.drawable.z0057, R.drawable.z0058,
            R.drawable.z0059, R.drawable.z0060, R.drawable.z0061,
            R.drawable.z0062, R.drawable.z0063, R.drawable.z0064,
            R.drawable.z0065, R.drawable.z0066, R.drawable.z0067,
            R.drawable.z0068, R.drawable.z0069, R.drawable.z0070,
            R.drawable.z0071, R.drawable.z0072,
            R.drawable.z0073, R.drawable.z0074, R.drawable.z0075,
            R.drawable.z0076, R.drawable.z0077, R.drawable.z0078,
            R.drawable.z0079, R.drawable.z0080, R.drawable.z0081,
            R.drawable.z0082, R.drawable.z0083, R.drawable.z0084,
            R.drawable.z0085, R.drawable.z0086,
            R.drawable.z0087, R.drawable.z0088, R.drawable.z0089,
            R.drawable.z0090, R.drawable.z0091, R.drawable.z0092,
            R.drawable.z0093, R.drawable.z0094, R.drawable.z0095,
            R.drawable.z0096, R.drawable.z0097, R.drawable.z0098,
            R.drawable.z0099, R.drawable.z0100,
            R.drawable.z0101, R.drawable.z0102, R.drawable.z0103,
            R.drawable.z0104, R.drawable.z0105, R.drawable.z0106,
            R.drawable.z0107, R.drawable.z0108, R.drawable.z0109,
            R.drawable.z0110, R.drawable.z0111, R.drawable.z0112,
            R.drawable.z0113, R.drawable.z0114,
            R.drawable.z0115, R.drawable.z0116, R.drawable.z0117,
            R.drawable.z0118, R.drawable.z0119, R.drawable.z0120,
            R.drawable.z0121, R.drawable.z0122, R.drawable.z0123,
            R.drawable.z0124, R.drawable.z0125, R.drawable.z0126,
            R.drawable.z0127, R.drawable.z0128,
            R.drawable.z0129, R.drawable.z0130, R.drawable.z0131,
            R.drawable.z0132, R.drawable.z0133, R.drawable.z0134,
            R.drawable.z0135, R.drawable.z0136, R.drawable.z0137,
            R.drawable.z0138, R.drawable.z0139, R.drawable.z0140,
            R.drawable.z0141, R.drawable.z0142,
            R.drawable.z0143, R.drawable.z0144, R.drawable.z0145,
            R.drawable.z0146, R.drawable.z0147, R.drawable.z0148,
            R.drawable.z0149, R.drawable.z0150, R.drawable.z0151,
            R.drawable.z0152, R.drawable.z0153, R.drawable.z0154,
            R.drawable.z0155, R.drawable.z0156,
            R.drawable.z0157, R.drawable.z0158, R.drawable.z0159,
            R.drawable.z0160, R.drawable.z0161, R.drawable.z0162,
            R.drawable.z0163, R.drawable.z0164, R.drawable.z0165,
            R.drawable.z0166, R.drawable.z0167, R.drawable.z0168,
            R.drawable.z0169, R.drawable.z0170,
            R.drawable.z0171, R.drawable.z0172, R.drawable.z0173,
            R.drawable.z0174, R.drawable.z0175, R.drawable.z0176,
            R.drawable.z0177, R.drawable.z0178, R.drawable.z0179,
            R.drawable.z0180, R.drawable.z0181, R.drawable.z0182,
            R.drawable.z0183, R.drawable.z0184,
            R.drawable.z0185, R.drawable.z0186, R.drawable.z0187,
            R.drawable.z0188, R.drawable.z0189, R.drawable.z0190,
            R.drawable.z0191, R.drawable.z0192, R.drawable.z0193,
            R.drawable.z0194, R.drawable.z0195, R.drawable.z0196,
            R.drawable.z0197, R.drawable.z0198,
            R.drawable.z0199, R.drawable.z0200, R.drawable.z0201,
            R.drawable.z0202, R.drawable.z0203, R.drawable.z0204,
            R.drawable.z0205, R.drawable.z0206, R.drawable.z0207,
            R.drawable.z0208, R.drawable.z0209, R.drawable.z0210,
            R.drawable.z0211, R.drawable.z0212,
            R.drawable.z0213, R.drawable.z0214, R.drawable.z0215,
            R.drawable.z0216, R.drawable.z0217, R.drawable.z0218,
            R.drawable.z0219, R.drawable.z0220, R.drawable.z0221,
            R.drawable.z0222, R.drawable.z0223, R.drawable.z0224,
            R.drawable.z0225, R.drawable.z0226,
            R.drawable.z0227, R.drawable.z0228, R.drawable.z0229,
            R.drawable.z0230, R.drawable.z0231, R.drawable.z0232,
            R.drawable.z0233, R.drawable.z0234, R.drawable.z0235,
            R.drawable.z0236, R.drawable.z0237, R.drawable.z0238,
            R.drawable.z0239, R.drawable.z0240,
            R.drawable.z0241, R.drawable.z0242, R.drawable.z0243,
            R.drawable.z0244, R.drawable.z0245, R.drawable.z0246,
            R.drawable.z0247, R.drawable.z0248, R.drawable.z0249,
            R.drawable.z0250, R.drawable.z0251,
            R.drawable.z0252, R.drawable.z0253, R.drawable.z0254,
            R.drawable.z0255, R.drawable.z0256, R.drawable.z0257,
            R.drawable.z0258, R.drawable.z0259, R.drawable.z0260,
            R.drawable.z0261, R.drawable.z0262, R.drawable.z0263,
            R.drawable.z0264, R.drawable.z0265,
            R.drawable.z0266, R.drawable.z0267, R.drawable.z0268,
            R.drawable.z0269, R.drawable.z0270, R.drawable.z0271,
            R.drawable.z0272, R.drawable.z0273, R.drawable.z0274,
            R.drawable.z0275, R.drawable.z0276, R.drawable.z0277,
            R.drawable.z0278, R.drawable.z0279,
            R.drawable.z0280, R.drawable.z0281, R.drawable.z0282,
            R.drawable.z0283, R.drawable.z0284, R.drawable.z0285,
            R.drawable.z0286, R.drawable.z0287, R.drawable.z0288,
            R.drawable.z0289, R.drawable.z0290, R.drawable.z0291,
            R.drawable.z0292, R.drawable.z0293,
            R.drawable.z0294, R.drawable.z0295, R.drawable.z0296,
            R.drawable.z0297, R.drawable.z0298, R.drawable.z0299,
            R.drawable.z0300, R.drawable.z0301, R.drawable.z0302,
            R.drawable.z0303, R.drawable.z0304, R.drawable.z0305,
            R.drawable.z0306, R.drawable.z0307,
            R.drawable.z0308, R.drawable.z0309, R.drawable.z0310,
            R.drawable.z0311, R.drawable.z0312, R.drawable.z0313,
            R.drawable.z0314, R.drawable.z0315, R.drawable.z0316,
            R.drawable.z0317, R.drawable.z0318, R.drawable.z0319,
            R.drawable.z0320, R.drawable.z0321,
            R.drawable.z0322, R.drawable.z0323, R.drawable.z0324,
            R.drawable.z0325, R.drawable.z0326, R.drawable.z0327,
            R.drawable.z0328, R.drawable.z0331, R.drawable.z0336,
            R.drawable.z0338, R.drawable.z0342, R.drawable.z0343,
            R.drawable.z0344, R.drawable.z0345,
            R.drawable.z0349, R.drawable.z0350, R.drawable.z0351,
            R.drawable.z0352, R.drawable.z0353, R.drawable.z0354,
            R.drawable.z0355, R.drawable.z0356, R.drawable.z0357,
            R.drawable.z0358, R.drawable.z0359,
            R.drawable.z0360, R.drawable.z0361, R.drawable.z0362,
            R.drawable.z0363, R.drawable.z0364, R.drawable.z0365,
            R.drawable.z0366, R.drawable.z0367, R.drawable.z0368,
            R.drawable.z0369, R.drawable.z0370, R.drawable.z0371,
            R.drawable.z0372, R.drawable.z0373,
            R.drawable.z0374, R.drawable.z0375, R.drawable.z0376,
            R.drawable.z0377, R.drawable.z0378, R.drawable.z0379,
            R.drawable.z0380, R.drawable.z0381, R.drawable.z0382,
            R.drawable.z0383, R.drawable.z0384, R.drawable.z0385,
            R.drawable.z0386, R.drawable.z0387,
            R.drawable.z0388, R.drawable.z0389, R.drawable.z0390,
            R.drawable.z0391, R.drawable.z0392, R.drawable.z0393,
            R.drawable.z0394, R.drawable.z0395, R.drawable.z0396,
            R.drawable.z0397, R.drawable.z0398, R.drawable.z0399,
            R.drawable.z0400, R.drawable.z0401,
            R.drawable.z0402, R.drawable.z0403, R.drawable.z0404,
            R.drawable.z0405, R.drawable.z0406, R.drawable.z0407,
            R.drawable.z0408, R.drawable.z0409, R.drawable.z0410,
            R.drawable.z0411, R.drawable.z0412, R.drawable.z0413,
            R.drawable.z0414, R.drawable.z0415,
            R.drawable.z0416, R.drawable.z0417, R.drawable.z0418,
            R.drawable.z0419, R.drawable.z0420, R.drawable.z0421,
            R.drawable.z0422, R.drawable.z0423, R.drawable.z0424,
            R.drawable.z0425, R.drawable.z0426, R.drawable.z0427,
            R.drawable.z0428, R.drawable.z0429,
            R.drawable.z0430, R.drawable.z0431, R.drawable.z0432,
            R.drawable.z0433, R.drawable.z0434, R.drawable.z0435,
            R.drawable.z0436, R.drawable.z0437, R.drawable.z0438,
            R.drawable.z0439, R.drawable.z0440, R.drawable.z0441,
            R.drawable.z0442, R.drawable.z0443,
            R.drawable.z0445, R.drawable.z0446, R.drawable.z0447,
            R.drawable.z0448, R.drawable.z0449, R.drawable.z0450,
            R.drawable.z0451, R.drawable.z0452, R.drawable.z0453,
            R.drawable.z0454, R.drawable.z0455, R.drawable.z0456,
            R.drawable.z0457, R.drawable.z0458,
            R.drawable.z0459, R.drawable.z0460, R.drawable.z0461,
            R.drawable.z0462, R.drawable.z0463, R.drawable.z0464,
            R.drawable.z0465, R.drawable.z0466, R.drawable.z0467,
            R.drawable.z0468, R.drawable.z0469, R.drawable.z0470,
            R.drawable.z0471, R.drawable.z0472,
            R.drawable.z0473, R.drawable.z0474, R.drawable.z0475,
            R.drawable.z0476, R.drawable.z0477, R.drawable.z0478,
            R.drawable.z0479, R.drawable.z0480, R.drawable.z0481,
            R.drawable.z0482, R.drawable.z0483, R.drawable.z0484,
            R.drawable.z0485, R.drawable.z0486,
            R.drawable.z0487, R.drawable.z0488, R.drawable.z0489,
            R.drawable.z0490, R.drawable.z0491, R.drawable.z0492,
            R.drawable.z0493, R.drawable.z0494, R.drawable.z0495,
            R.drawable.z0496, R.drawable.z0497, R.drawable.z0498,
            R.drawable.z0499, R.drawable.z0500,
            R.drawable.z0501, R.drawable.z0502, R.drawable.z0503,
            R.drawable.z0504, R.drawable.z0505, R.drawable.z0506,
            R.drawable.z0507, R.drawable.z0508, R.drawable.z0509,
            R.drawable.z0510, R.drawable.z0511, R.drawable.z0512,
            R.drawable.z0513, R.drawable.z0514,
            R.drawable.z0515, R.drawable.z0516, R.drawable.z0517,
            R.drawable.z0518, R.drawable.z0519, R.drawable.z0520,
            R.drawable.z0521, R.drawable.z0522, R.drawable.z0523,
            R.drawable.z0524, R.drawable.z0525, R.drawable.z0526,
            R.drawable.z0527, R.drawable.z0528,
            R.drawable.z0529, R.drawable.z0530, R.drawable.z0531,
            R.drawable.z0532, R.drawable.z0533, R.drawable.z0534,
            R.drawable.z0535, R.drawable.z0536, R.drawable.z0537,
            R.drawable.z0538, R.drawable.z0539, R.drawable.z0540,
            R.drawable.z0541, R.drawable.z0542,
            R.drawable.z0543, R.drawable.z0544, R.drawable.z0545,
            R.drawable.z0546, R.drawable.z0547, R.drawable.z0548,
            R.drawable.z0549, R.drawable.z0550, R.drawable.z0551,
            R.drawable.z0552, R.drawable.z0553, R.drawable.z0554,
            R.drawable.z0555, R.drawable.z0556,
            R.drawable.z0557, R.drawable.z0558, R.drawable.z0559,
            R.drawable.z0560, R.drawable.z0561, R.drawable.z0562,
            R.drawable.z0563, R.drawable.z0564, R.drawable.z0565,
            R.drawable.z0566, R.drawable.z0567, R.drawable.z0568,
            R.drawable.z0569, R.drawable.z0570,
            R.drawable.z0571, R.drawable.z0572, R.drawable.z0573,
            R.drawable.z0574, R.drawable.z0575, R.drawable.z0576,
            R.drawable.z0577, R.drawable.z0578, R.drawable.z0579,
            R.drawable.z0580, R.drawable.z0581, R.drawable.z0582,
            R.drawable.z0583, R.drawable.z0584,
            R.drawable.z0585, R.drawable.z0586, R.drawable.z0587,
            R.drawable.z0588, R.drawable.z0589, R.drawable.z0590,
            R.drawable.z0591, R.drawable.z0592, R.drawable.z0593,
            R.drawable.z0594, R.drawable.z0595, R.drawable.z0596,
            R.drawable.z0597, R.drawable.z0598,
            R.drawable.z0599, R.drawable.z0600, R.drawable.z0601,
            R.drawable.z0602, R.drawable.z0603, R.drawable.z0604,
            R.drawable.z0605, R.drawable.z0606, R.drawable.z0607,
            R.drawable.z0608, R.drawable.z0609, R.drawable.z0610,
            R.drawable.z0611, R.drawable.z0612,
            R.drawable.z0613, R.drawable.z0614, R.drawable.z0615,
            R.drawable.z0616, R.drawable.z0617, R.drawable.z0618,
            R.drawable.z0619, R.drawable.z0620, R.drawable.z0621,
            R.drawable.z0622, R.drawable.z0623, R.drawable.z0624,
            R.drawable.z0625, R.drawable.z0626,
            R.drawable.z0627, R.drawable.z0628, R.drawable.z0629,
            R.drawable.z0630, R.drawable.z0631, R.drawable.z0632,
            R.drawable.z0633, R.drawable.z0634, R.drawable.z0635,
            R.drawable.z0636, R.drawable.z0637, R.drawable.z0638,
            R.drawable.z0639, R.drawable.z0640,
            R.drawable.z0641, R.drawable.z0642, R.drawable.z0643,
            R.drawable.z0644, R.drawable.z0645, R.drawable.z0646,
            R.drawable.z0647, R.drawable.z0648, R.drawable.z0649,
            R.drawable.z0650, R.drawable.z0651, R.drawable.z0652,
            R.drawable.z0653, R.drawable.z0654,
            R.drawable.z0655, R.drawable.z0656, R.drawable.z0657,
            R.drawable.z0658, R.drawable.z0659, R.drawable.z0660,
            R.drawable.z0661, R.drawable.z0662, R.drawable.z0663,
            R.drawable.z0664, R.drawable.z0665, R.drawable.z0666,
            R.drawable.z0667, R.drawable.z0668,
            R.drawable.z0669, R.drawable.z0670, R.drawable.z0671,
            R.drawable.z0672, R.drawable.z0673, R.drawable.z0674,
            R.drawable.z0675, R.drawable.z0676, R.drawable.z0677,
            R.drawable.z0678, R.drawable.z0679, R.drawable.z0680,
            R.drawable.z0681, R.drawable.z0682,
            R.drawable.z0683, R.drawable.z0684, R.drawable.z0685,
            R.drawable.z0686, R.drawable.z0687, R.drawable.z0688,
            R.drawable.z0689, R.drawable.z0690, R.drawable.z0691,
            R.drawable.z0692, R.drawable.z0693, R.drawable.z0694,
            R.drawable.z0695, R.drawable.z0696,
            R.drawable.z0697, R.drawable.z0698, R.drawable.z0699,
            R.drawable.z0700, R.drawable.z0701, R.drawable.z0702,
            R.drawable.z0703, R.drawable.z0704, R.drawable.z0705,
            R.drawable.z0706, R.drawable.z0707, R.drawable.z0708,
            R.drawable.z0709, R.drawable.z0710,
            R.drawable.z0711, R.drawable.z0712, R.drawable.z0713,
            R.drawable.z0714, R.drawable.z0715, R.drawable.z0716,
            R.drawable.z0717, R.drawable.z0718, R.drawable.z0719,
            R.drawable.z0720, R.drawable.z0721, R.drawable.z0722,
            R.drawable.z0723, R.drawable.z0724,
            R.drawable.z0725, R.drawable.z0726, R.drawable.z0727,
            R.drawable.z0728, R.drawable.z0729, R.drawable.z0730,
            R.drawable.z0731, R.drawable.z0732, R.drawable.z0733,
            R.drawable.z0734, R.drawable.z0735, R.drawable.z0736,
            R.drawable.z0737, R.drawable.z0738,
            R.drawable.z0739, R.drawable.z0740, R.drawable.z0741,
            R.drawable.z0742, R.drawable.z0743, R.drawable.z0744,
            R.drawable.z0745, R.drawable.z0746, R.drawable.z0747,
            R.drawable.z0748, R.drawable.z0749, R.drawable.z0750,
            R.drawable.z0751, R.drawable.z0752,
            R.drawable.z0753, R.drawable.z0754, R.drawable.z0755,
            R.drawable.z0756, R.drawable.z0757, R.drawable.z0758,
            R.drawable.z0759, R.drawable.z0760, R.drawable.z0761,
            R.drawable.z0762, R.drawable.z0763, R.drawable.z0764,
            R.drawable.z0765, R.drawable.z0766,
            R.drawable.z0767, R.drawable.z0768, R.drawable.z0769,
            R.drawable.z0770, R.drawable.z0771, R.drawable.z0772,
            R.drawable.z0773, R.drawable.z0774, R.drawable.z0775,
            R.drawable.z0776, R.drawable.z0777, R.drawable.z0778,
            R.drawable.z0779, R.drawable.z0780,
            R.drawable.z0781, R.drawable.z0782, R.drawable.z0783,
            R.drawable.z0784, R.drawable.z0785, R.drawable.z0786,
            R.drawable.z0787, R.drawable.z0788, R.drawable.z0789,
            R.drawable.z0790, R.drawable.z0791, R.drawable.z0792,
            R.drawable.z0793, R.drawable.z0794,
            R.drawable.z0795, R.drawable.z0796, R.drawable.z0797,
            R.drawable.z0798, R.drawable.z0799, R.drawable.z0800,
            R.drawable.z0801, R.drawable.z0802, R.drawable.z0803,
            R.drawable.z0804, R.drawable.z0805, R.drawable.z0806,
            R.drawable.z0807, R.drawable.z0808,
            R.drawable.z0809, R.drawable.z0810, R.drawable.z0811,
            R.drawable.z0812, R.drawable.z0813, R.drawable.z0814,
            R.drawable.z0815, R.drawable.z0816, R.drawable.z0817,
            R.drawable.z0818, R.drawable.z0819, R.drawable.z0820,
            R.drawable.z0821, R.drawable.z0822,
            R.drawable.z0823, R.drawable.z0824, R.drawable.z0825,
            R.drawable.z0826, R.drawable.z0827, R.drawable.z0828,
            R.drawable.z0829, R.drawable.z0830, R.drawable.z0831,
            R.drawable.z0832, R.drawable.z0833, R.drawable.z0834,
            R.drawable.z0835, R.drawable.z0836,
            R.drawable.z0837, R.drawable.z0838, R.drawable.z0839,
            R.drawable.z0840, R.drawable.z0841, R.drawable.z0842,
            R.drawable.z0843, R.drawable.z0844, R.drawable.z0845,
            R.drawable.z0846, R.drawable.z0847, R.drawable.z0848,
            R.drawable.z0849, R.drawable.z0850,
            R.drawable.z0851, R.drawable.z0852, R.drawable.z0853,
            R.drawable.z0854, R.drawable.z0855, R.drawable.z0856,
            R.drawable.z0857, R.drawable.z0858, R.drawable.z0859,
            R.drawable.z0860, R.drawable.z0861, R.drawable.z0862,
            R.drawable.z0863, R.drawable.z0864,
            R.drawable.z0865, R.drawable.z0866, R.drawable.z0867,
            R.drawable.z0868, R.drawable.z0869, R.drawable.z0870,
            R.drawable.z0871, R.drawable.z0872, R.drawable.z0873,
            R.drawable.z0874, R.drawable.z0875, R.drawable.z0876,
            R.drawable.z0877, R.drawable.z0878,
            R.drawable.z0879, R.drawable.z0880, R.drawable.z0881,
            R.drawable.z0882, R.drawable.z0883, R.drawable.z0884,
            R.drawable.z0885, R.drawable.z0886, R.drawable.z0887,
            R.drawable.z0888, R.drawable.z0889, R.drawable.z0890,
            R.drawable.z0891, R.drawable.z0892,
            R.drawable.z0893, R.drawable.z0894, R.drawable.z0895,
            R.drawable.z0896, R.drawable.z0897, R.drawable.z0898,
            R.drawable.z0899, R.drawable.z0900, R.drawable.z0901,
            R.drawable.z0902, R.drawable.z0903, R.drawable.z0904,
            R.drawable.z0905, R.drawable.z0906,
            R.drawable.z0907, R.drawable.z0908, R.drawable.z0909,
            R.drawable.z0910, R.drawable.z0911, R.drawable.z0912,
            R.drawable.z0913, R.drawable.z0914, R.drawable.z0915,
            R.drawable.z0916, R.drawable.z0917, R.drawable.z0918,
            R.drawable.z0919, R.drawable.z0920,
            R.drawable.z0921, R.drawable.z0922, R.drawable.z0923,
            R.drawable.z0924, R.drawable.z0925, R.drawable.z0926,
            R.drawable.z0927, R.drawable.z0928, R.drawable.z0929,
            R.drawable.z0930, R.drawable.z0931, R.drawable.z0932,
            R.drawable.z0933, R.drawable.z0934,
            R.drawable.z0935, R.drawable.z0936, R.drawable.z0937,
            R.drawable.z0938, R.drawable.z0939, R.drawable.z0940,
            R.drawable.z0941, R.drawable.z0942, R.drawable.z0943,
            R.drawable.z0944, R.drawable.z0945, R.drawable.z0946,
            R.drawable.z0947, R.drawable.z0948,
            R.drawable.z0949, R.drawable.z0950, R.drawable.z0951,
            R.drawable.z0952, R.drawable.z0953, R.drawable.z0954,
            R.drawable.z0955, R.drawable.z0956, R.drawable.z0957,
            R.drawable.z0958, R.drawable.z0959, R.drawable.z0960,
            R.drawable.z0961, R.drawable.z0962,
            R.drawable.z0963, R.drawable.z0964, R.drawable.z0965,
            R.drawable.z0966, R.drawable.z0967, R.drawable.z0968,
            R.drawable.z0969, R.drawable.z0970, R.drawable.z0971,
            R.drawable.z0972, R.drawable.z0973, R.drawable.z0974,
            R.drawable.z0975, R.drawable.z0976,
            R.drawable.z0977, R.drawable.z0978, R.drawable.z0979,
            R.drawable.z0980, R.drawable.z0981, R.drawable.z0982,
            R.drawable.z0983, R.drawable.z0984, R.drawable.z0985,
            R.drawable.z0986, R.drawable.z0987, R.drawable.z0988,
            R.drawable.z0989, R.drawable.z0990,
            R.drawable.z0991, R.drawable.z0992, R.drawable.z0993,
            R.drawable.z0994, R.drawable.z0995, R.drawable.z0996,
            R.drawable.z0997, R.drawable.z0998, R.drawable.z0999,
            R.drawable.z1000, R.drawable.z1001, R.drawable.z1002,
            R.drawable.z1003, R.drawable.z1004,
            R.drawable.z1005, R.drawable.z1006, R.drawable.z1007,
            R.drawable.z1008, R.drawable.z1009, R.drawable.z1010,
            R.drawable.z1011, R.drawable.z1012, R.drawable.z1013,
            R.drawable.z1014, R.drawable.z1015, R.drawable.z1016,
            R.drawable.z1017, R.drawable.z1024, R.drawable.z1025,
            R.drawable.z1026, R.drawable.z1027,
            R.drawable.z1028, R.drawable.z1029, R.drawable.z1030,
            R.drawable.z1031, R.drawable.z1032, R.drawable.z1033,
            R.drawable.z1034, R.drawable.z1035, R.drawable.z1036,
            R.drawable.z1037, R.drawable.z1038, R.drawable.z1039,
            R.drawable.z1040,
            R.drawable.z1041, R.drawable.z1042, R.drawable.z1043,
            R.drawable.z1044, R.drawable.z1045, R.drawable.z1046,
            R.drawable.z1047, R.drawable.z1048, R.drawable.z1049,
            R.drawable.z1050, R.drawable.z1051, R.drawable.z1052,
            R.drawable.z1053, R.drawable.z1054,
            R.drawable.z1055, R.drawable.z1056, R.drawable.z1057,
            R.drawable.z1058, R.drawable.z1059, R.drawable.z1060,
            R.drawable.z1061, R.drawable.z1062, R.drawable.z1063,
            R.drawable.z1064, R.drawable.z1065, R.drawable.z1066,
            R.drawable.z1067, R.drawable.z1068,
            R.drawable.z1069, R.drawable.z1070, R.drawable.z1071,
            R.drawable.z1072, R.drawable.z1073, R.drawable.z1074,
            R.drawable.z1075, R.drawable.z1076, R.drawable.z1077,
            R.drawable.z1078, R.drawable.z1079, R.drawable.z1080,
            R.drawable.z1081, R.drawable.z1082,
            R.drawable.z1083, R.drawable.z1084, R.drawable.z1085,
            R.drawable.z1086, R.drawable.z1087, R.drawable.z1088,
            R.drawable.z1089, R.drawable.z1090, R.drawable.z1091,
            R.drawable.z1092, R.drawable.z1093, R.drawable.z1094,
            R.drawable.z1095, R.drawable.z1096,
            R.drawable.z1097, R.drawable.z1098, R.drawable.z1099,
            R.drawable.z1100, R.drawable.z1101, R.drawable.z1102,
            R.drawable.z1103, R.drawable.z1104, R.drawable.z1105,
            R.drawable.z1106, R.drawable.z1107, R.drawable.z1108,
            R.drawable.z1109, R.drawable.z1110,
            R.drawable.z1111, R.drawable.z1112, R.drawable.z1113,
            R.drawable.z1114, R.drawable.z1115, R.drawable.z1116,
            R.drawable.z1117, R.drawable.z1118, R.drawable.z1119,
            R.drawable.z1120, R.drawable.z1121, R.drawable.z1122,
            R.drawable.z1123, R.drawable.z1124,
            R.drawable.z1125, R.drawable.z1126, R.drawable.z1127,
            R.drawable.z1128, R.drawable.z1129, R.drawable.z1130,
            R.drawable.z1131, R.drawable.z1132, R.drawable.z1133,
            R.drawable.z1134, R.drawable.z1135, R.drawable.z1136,
            R.drawable.z1137, R.drawable.z1138,
            R.drawable.z1139, R.drawable.z1140, R.drawable.z1141,
            R.drawable.z1142, R.drawable.z1143, R.drawable.z1144,
            R.drawable.z1145, R.drawable.z1146, R.drawable.z1147,
            R.drawable.z1148, R.drawable.z1149, R.drawable.z1150,
            R.drawable.z1151, R.drawable.z1152,
            R.drawable.z1153, R.drawable.z1154, R.drawable.z1155,
            R.drawable.z1156, R.drawable.z1157, R.drawable.z1158,
            R.drawable.z1159, R.drawable.z1160, R.drawable.z1161,
            R.drawable.z1162, R.drawable.z1163, R.drawable.z1164,
            R.drawable.z1165, R.drawable.z1166,
            R.drawable.z1167, R.drawable.z1168, R.drawable.z1169,
            R.drawable.z1170, R.drawable.z1171, R.drawable.z1172,
            R.drawable.z1173, R.drawable.z1174, R.drawable.z1175,
            R.drawable.z1176, R.drawable.z1177, R.drawable.z1178,
            R.drawable.z1179, R.drawable.z1180,
            R.drawable.z1181, R.drawable.z1182, R.drawable.z1183,
            R.drawable.z1184, R.drawable.z1185, R.drawable.z1186,
            R.drawable.z1187, R.drawable.z1188, R.drawable.z1189,
            R.drawable.z1190, R.drawable.z0335};

    /**
     * Set by setCate099 on every constructor call, and read by getCount, getItem and getView for
     * code "099". Being static and non-final, it is shared by all instances: constructing another
     * adapter replaces the array an existing adapter reads, which can change its count under a
     * live view. It is null until the first constructor completes that step, so nothing may read
     * it before then.
     */
    public static Integer[] mCate099Ids;

}
