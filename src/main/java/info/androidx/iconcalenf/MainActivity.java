/*
 * Drives the main month-calendar screen. It lays out a six-by-seven grid of day cells, colors them
 * from preferences, holidays and stored day marks, and shows the selected day's memo below the
 * grid. Swipes, the day-step buttons and the today button change the shared year, month and day
 * fields and then call setData, which rebuilds the grid through calcFields, setCalenColor and
 * setToday and refreshes the memo list through selectedTask. While mark mode is on, tapping a day
 * toggles one of five mark slots in that day's DayMemo row, and a password dialog can gate the
 * screen at start and after the user leaves. The menu runs import, export, recovery and cloud
 * backup, reminder alarms are scheduled for future memos, and the database is backed up whenever
 * the activity stops. Most methods read and overwrite the scratch calendar mTmpcal and the
 * selection fields, so no caller can rely on their values surviving another call.
 */
package info.androidx.iconcalenf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.backup.BackupManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.CycleInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import info.androidx.iconcalenf.db.DatabaseOpenHelper;
import info.androidx.iconcalenf.db.DayMemo;
import info.androidx.iconcalenf.db.DayMemoDao;
import info.androidx.iconcalenf.db.Holiday;
import info.androidx.iconcalenf.db.Iconhistory;
import info.androidx.iconcalenf.db.IconhistoryDao;
import info.androidx.iconcalenf.db.Memo;
import info.androidx.iconcalenf.db.MemoDao;
import info.androidx.iconcalenf.db.MemoDetail;
import info.androidx.iconcalenf.db.MemoDetailDao;
import info.androidx.iconcalenf.util.AbstractBaseActivity;
import info.androidx.iconcalenf.util.Kubun;
import info.androidx.iconcalenf.util.LinedTextView;
import info.androidx.iconcalenf.util.RecodeDateTime;
import info.androidx.iconcalenf.util.UtilCipher;
import info.androidx.iconcalenf.util.UtilEtc;
import info.androidx.iconcalenf.util.UtilFile;
import info.androidx.iconcalenf.util.UtilString;
import info.androidx.library.date.Syukujitu;
import info.androidx.library.util.FileSdToOutTask;
import info.androidx.library.util.UtilEtcCmn;
import info.androidx.library.util.UtilFileCmn;
import info.androidx.library.util.UtilNetCmn;
import info.androidx.libraryads.util.AdsStatusTask;
import info.androidx.libraryads.util.AdsViewCmn;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * Implements the dialog callback interfaces: DialogCalc answers through execCalc and backCalc, and
 * DialogMark answers through execMark, each with the flag it was opened with.
 */
public class MainActivity extends AbstractBaseActivity implements DialogCalcImple, DialogMarkImple {
    /**
     * Extra keys that init reads from the launching intent: ALARM_ID names the notification to
     * cancel, and ALARM_KEY marks that ALARM_DATE holds a date string to jump to.
     */
    public static final String ALARM_KEY = "0";
    public static final String ALARM_DATE = "1";
    public static final String ALARM_ID = "2";
    public static final String APPNAME = "iconcalen";

    /**
     * Working directory for exports, screenshots and database copies; onCreate creates it if it is
     * missing, and the file constants below are built on it.
     */
    public static String APPDIR = Environment.getExternalStorageDirectory().getPath()
            + "/" + APPNAME + "/";
    /**
     * Holds the same path as APPDIR; the map and picture files are placed under it.
     */
    public static String LOCALDIR = Environment.getExternalStorageDirectory().getPath()
            + "/" + APPNAME + "/";

    /**
     * Serves both as entry 0 of the import/export choice list, which runs the cloud backup, and as
     * a request code that onActivityResult accepts.
     */
    public static final int LIST_CLOUD = 0;

    /**
     * Fixed file paths inside APPDIR; SCREENFILE receives the JPEG written by outputPicture and
     * attached by execMail.
     */
    static final public String SCREENFILE = APPDIR + "calen.jpg";
    static final public String LOADFILEMEMO = APPDIR + "icon.txt";
    static final public String BACKFILEMEMO = APPDIR + "iconback.txt";
    static final public String LOADFILEMEMODETAIL = APPDIR + "icondetail.txt";
    static final public String BACKFILEMEMODETAIL = APPDIR + "icondetailback.txt";
    static final public String LOADFILEHOLIDAY = APPDIR + "holiday.txt";
    static final public String BACKFILEHOLIDAY = APPDIR + "holidayback.txt";
    static final public String LOADFILEDAYMEMO = APPDIR + "daymemo.txt";
    static final public String BACKFILEDAYMEMO = APPDIR + "daymemoback.txt";
    static final public String LOADFILEITEM = APPDIR + "item.txt";
    static final public String BACKFILEITEM = APPDIR + "itemback.txt";
    static final public String LOADFILEICONHISTORY = APPDIR + "iconhistory.txt";
    static final public String BACKFILEICONHISTORY = APPDIR + "iconhistoryback.txt";

    static public String TRIMFILE =  "trim.jpg";
    static final public String MAPFILE = LOCALDIR + "map.png";
    static final public String PICFILE = LOCALDIR + "pic.png";
    static final public String MAPFILES = APPDIR + "maps.png";
    static final public String PICFILES = APPDIR + "pics.png";

    /**
     * Root of external storage; a shared content attachment is copied to ZIPDIR + "atache", and
     * the cloud backup call receives this folder as an argument.
     */
    static public String ZIPDIR = Environment.getExternalStorageDirectory().getPath()
            + "/";

    /**
     * Index into SelectMarkAdapter.mThumbIds of the mark that mark mode stamps; it stays -1 until
     * iconClickListener loads FuncApp.mMarkPos, and execMark changes it when another mark is
     * picked.
     */
    private int mMarkPos = -1;
    /**
     * Selects which of the five mark slots a tap edits, from 1 to 5, matching the radio buttons
     * RT, RM, RB, LM and LB and the DayMemo fields markid through mark5id.
     */
    private int mMarkMode = 1;

    /**
     * Static, so a successful password entry stays valid for the whole process even if the
     * activity is recreated; only execCalc sets it true, while backCalc, a wrong password and
     * onBackPressed set it false.
     */
    private static boolean bolLogin = false;

    /**
     * Flags passed to DialogMark and DialogCalc and handed back in execMark, execCalc and
     * backCalc, so one callback can tell which dialog answered.
     */
    public static final int NUM_MARK = 0;
    /**
     * Flag that makes setData redraw the current month without moving year or month; any value
     * other than the four movement flags behaves the same way.
     */
    public static final int INICAL = 9;
    public static final int NUM_PASS = 5;
    public static final int NUM_REPASS = 6;
    public static final int NUM_PASSINPUT = 7;

    /**
     * Request codes; because Menu.FIRST is 1 these are 1 to 4, and PREFERENCE_ID (2) is also the
     * id of the settings menu item. The literal menu ids 1 and 3 to 8 in onMenuItemSelected form a
     * separate namespace from these request codes.
     */
    private static final int TODO_ID = Menu.FIRST + 0;
    private static final int PREFERENCE_ID = Menu.FIRST + 1;
    private static final int CALENVIEW_ID = Menu.FIRST + 2;
    private static final int TASKVIEW_ID = Menu.FIRST + 3;
    /**
     * Request code for the memo edit and month list screens; onActivityResult has no branch for
     * it, so the redraw comes from init in the onResume that follows.
     */
    private static final int LIST_ID = 5;
    /**
     * Movement flags for setData: NEXTCALNUM (0) and PREVCALNUM (1) change the year by one, and
     * NEXTCAL (2) and PREVCAL (4) change the month by one with wrap-around into the neighbouring
     * year.
     */
    private static final int PREVCAL = 4;
    private static final int PREVCALNUM = 1;
    private static final int NEXTCAL = 2;
    private static final int NEXTCALNUM = 0;
    /**
     * Positions in the import/export choice list; position 0 is LIST_CLOUD.
     */
    private static final int LIST_IMPORT = 1;
    private static final int LIST_EXPORT = 2;


    /**
     * Ids of the 42 day-cell containers, six week rows by seven weekday columns; calcFields walks
     * the grid row by row, so the cell index row*7+column maps onto a day of the month.
     */
    static public final Integer[][] mCellsId = {
            {
                    R.id.cell01, R.id.cell02, R.id.cell03, R.id.cell04, R.id.cell05,
                    R.id.cell06, R.id.cell07
            },
            {
                    R.id.cell11, R.id.cell12, R.id.cell13, R.id.cell14, R.id.cell15,
                    R.id.cell16, R.id.cell17
            },
            {
                    R.id.cell21, R.id.cell22, R.id.cell23, R.id.cell24, R.id.cell25,
                    R.id.cell26, R.id.cell27
            },
            {
                    R.id.cell31, R.id.cell32, R.id.cell33, R.id.cell34, R.id.cell35,
                    R.id.cell36, R.id.cell37
            },
            {
                    R.id.cell41, R.id.cell42, R.id.cell43, R.id.cell44, R.id.cell45,
                    R.id.cell46, R.id.cell47
            },
            {
                    R.id.cell51, R.id.cell52, R.id.cell53, R.id.cell54, R.id.cell55,
                    R.id.cell56, R.id.cell57
            }
    };

    /**
     * Footer button backgrounds, with one row per button (add, today, left, right) and one column
     * per color theme; calcFields picks the column by parsing FuncApp.mColor_key as an integer, so
     * that key must stay between 0 and 5.
     */
    static final public Integer[][] mFootBtnId = {
            {
                    R.drawable.add_buttonx, R.drawable.add_buttonx,
                    R.drawable.addicon_white,
                    R.drawable.addicon_blue,
                    R.drawable.addicon_pink,
                    R.drawable.addicon_purple
            },
            {
                    R.drawable.today_buttonx, R.drawable.today_buttonx,
                    R.drawable.today_white,
                    R.drawable.today_blue,
                    R.drawable.today_pink,
                    R.drawable.today_purple
            },
            {
                    R.drawable.left_buttonx, R.drawable.left_buttonx,
                    R.drawable.left_white,
                    R.drawable.left_blue,
                    R.drawable.left_pink,
                    R.drawable.left_purple
            },
            {
                    R.drawable.right_buttonx, R.drawable.right_buttonx,
                    R.drawable.right_white,
                    R.drawable.right_blue,
                    R.drawable.right_pink,
                    R.drawable.right_purple
            }
    };

    private TextView mTxttodotitle;
    private TextView mTxttodaysum;

    private RelativeLayout mLinearTodotitle;

    private Button mButtonNew;
    private Button mButtonToday;
    private Button mBtnPrevDay;
    private Button mBtnNextDay;
    private Button btnWeek1;
    private Button mBtnPass;
    private Button mBtnRepass;
    private Button mButtonMarkClose;
    private Button mBtnIcon;

    private View mViewcal1;
    private View mViewNow;

    private LinedTextView mTextMemo ;

    private ImageView mImageApp;
    private ImageView mImageHelp;

    private ImageView mImageMenu;

    // Cell View
    private View[][][] calviews = new View[2][7][7];
    /**
     * Cached cell views filled by calcFields on the first draw; only the first index 0 and the six
     * grid rows are filled. cells holds the calcell TextViews, whose hidden text carries the day
     * number that the navigation code compares.
     */
    private TextView[][][] cells = new TextView[2][7][7];

    /**
     * Import and export tasks, kept in fields so onPause can cancel them.
     */
    private FileReqTask mTask;
    private FileWriteReqTask mTaskw;
    private NetRecoverTask mTaskNetrecover;
    /**
     * Set when the database cannot be opened at startup; savebackup then skips every backup for
     * the life of this activity.
     */
    private boolean mIsErr = false;

    /**
     * Derived by calcFields for the shown month: lastDate is its number of days, and startDay is
     * the grid column (0 to 6) that holds day 1 after the week-start preference is applied.
     */
    private int lastDate;
    private int startDay;
    /**
     * The shown year, the month as 1 to 12 rather than Calendar's 0-based value, and the selected
     * day; navigation changes them before calling setData, and they are saved across recreation.
     */
    private int year;
    private int month;
    private int day;

    /**
     * Today's date, captured in onCreate; setToday uses it to show the matching cell bold and
     * underlined.
     */
    private int mTodaYear;
    private int mTodaMonth;
    private int mTodaDay;
    /**
     * Set by a long press on a day-step button; while it is set, each ACTION_MOVE on that button
     * steps one more day, and ACTION_UP clears it.
     */
    private boolean mBolTouch;
    /**
     * Set by long presses and repeated day steps, and cleared again by onClickText.
     */
    private boolean mBolcalenLong;

    private SharedPreferences sharedPreferences;
    private ViewFlipperExt mFlipper;
    private ArrayAdapter<Memo> mAdapter;
    /**
     * Holidays of the shown month, loaded from FuncApp.getHoliday; setToday paints matching cells
     * in the Sunday color.
     */
    private List<Holiday> mHolidayList;
    /**
     * DayMemo rows of the shown month, reloaded by calcFields and after every mark toggle;
     * setToday reads this list to draw each cell's marks.
     */
    private List<DayMemo> mDayMemolist;

    private boolean mBolOneDayDone = false ;
    /**
     * First memo of the selected day, or a blank memo that carries only that day's hiduke; its
     * content fills the memo text view.
     */
    private Memo mSeleHand;

    private LinearLayout mLinearLayoutRootview;

    /**
     * The calcell TextView of the selected day; day steps start from its text, and onClickText
     * redraws it unselected before moving the selection.
     */
    private TextView mSeleCalone;

    private MemoDao mMemoDao;
    private MemoDetailDao mMemoDetailDao;
    private DayMemoDao mDayMemoDao;
    private IconhistoryDao mIconhistoryDao;

    private FuncApp mFuncApp = new FuncApp();

    /**
     * True after onUserLeaveHint, so onResume asks for the password again; onActivityResult clears
     * it first, so returning from screens this activity launched for a result does not prompt.
     */
    private boolean mIsHomeBtn = false;

    /**
     * Choice made in the import/export dialog; it is reset to 0 when the dialog opens because the
     * list preselects entry 0 and OK may be pressed without touching the list.
     */
    private int selectitem = 0;

    public static final boolean FREE = false;

    private String mScreen ;

    private float lastTouchX;
    private float lastTouchY;

    private LinearLayout mLinearMark;
    private RadioGroup mRadioMark ;
    private RadioGroup mRadioRecover ;
    private ImageView mMarkSample;
    /**
     * Optional filter in getListSelecedAllTask: values 1 to 5 keep only the day's memos whose
     * matching husen column equals 'Y', and 0 applies no filter.
     */
    private int mSeleHusen = 0;

    /**
     * The single custom dialog currently shown, either the recovery dialog or the password setting
     * dialog; cancelDialogClickListener dismisses whichever one it holds.
     */
    private Dialog mDialog;

    /**
     * Path of a file handed to the activity through ACTION_VIEW; it is empty when there is no such
     * file or copying it failed, and the recovery offer is made only when it is non-empty.
     */
    private String mNextfilename = "";

    private DayMemo mDayMemo;

    /**
     * Holds the mark mode while setData redraws, so the mode can be restored afterwards.
     */
    private boolean mModeTmp;

    /**
     * Mark mode: while it is true, the selection drawn by setToday also toggles a mark on that day
     * instead of only highlighting it.
     */
    private boolean mMode;

    /**
     * Scratch calendar that most methods share and overwrite through UtilString.toCalendar; its
     * state after a call to another method cannot be relied on.
     */
    private Calendar mTmpcal = Calendar.getInstance();

    /**
     * onCreateメソットが生成されると呼ばれる。
     *
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays true unless the first-run copy below fails to produce the backup file; it decides
        // whether the recovery offer is shown.
        boolean isCopy = true;
        // The no-title feature has to be requested before setContentView; the framework throws if
        // content has already been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        setContentView(R.layout.main);

        // The permission check runs before any of the file access below.
        UtilEtcCmn.checkPermission(this);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Version code stored on the previous run; 0 means none was ever stored, as after a fresh
        // install or cleared data.
        int oldversion = sharedPreferences.getInt("oldversioncode_key", 0);

        // Passes the preferences to FuncApp before anything reads its static settings, such as
        // mColor_key, mPassword or mStartweek_key.
        FuncApp.getSharedPreferences(sharedPreferences, this);
        new AdsStatusTask(MainActivity.this, this.getText(R.string.FREE).toString(), new FuncApp()).execute();
        // APPDIR must exist before the backup copies and exports below write into it.
        File dirs = new File(APPDIR);
        if (!dirs.exists()) {
            dirs.mkdirs();
        }

        UtilEtc.verupBackup(this);

        // Opening a writable database once checks that it opens at all; on any failure mIsErr is
        // set and the last backup is restored through UtilCipher.recoverBeforFile.
        try {
            DatabaseOpenHelper Dbcall = new DatabaseOpenHelper(this);
            SQLiteDatabase db = Dbcall.getWritableDatabase();
            db.close();
            Dbcall.close();
        } catch (Exception e) {
            mIsErr = true;
            UtilCipher.recoverBeforFile(this);
        }

        mMemoDao = new MemoDao(this);
        mMemoDetailDao = new MemoDetailDao(this);
        mDayMemoDao = new DayMemoDao(this);
        mIconhistoryDao =  new IconhistoryDao(this);

        // Starts empty so setToday can iterate it before calcFields loads the first month.
        mHolidayList = new ArrayList<Holiday>();

        // Only one calendar layout is used; mViewNow is the view that calcFields searches for
        // cells and titles.
        mViewcal1 = findViewById(R.id.calender1);
        mViewNow = mViewcal1;

        // Swipes on the flipper itself and on every day cell all go through flipperTouchListener.
        mFlipper = (ViewFlipperExt) findViewById(R.id.flipper);
        mFlipper.setOnTouchListener(flipperTouchListener);

        btnWeek1 = (Button) mViewcal1.findViewById(R.id.BtnWeek);
        btnWeek1.setOnClickListener(weekClickListener);

        findViewById(R.id.txtmonth).setOnClickListener(monthListClickListener);

        mButtonNew = (Button) findViewById(R.id.BtnNew);
        mButtonToday = (Button) findViewById(R.id.BtnToday);
        mButtonNew.setOnClickListener(iconClickListener);
        mButtonToday.setOnClickListener(moveClickListener);

        // Each day-step button has click, long-click and touch listeners: a click steps one day,
        // and a long press followed by moving the finger keeps stepping.
        mBtnPrevDay = (Button) findViewById(R.id.BtnPrevDay);
        mBtnPrevDay.setOnClickListener(prevdayClickListener);
        mBtnPrevDay.setOnLongClickListener(prevdayLongClickListener);
        mBtnPrevDay.setOnTouchListener(prevdayTouchListener);
        mBtnNextDay = (Button) findViewById(R.id.BtnNextDay);
        mBtnNextDay.setOnClickListener(nextdayClickListener);
        mBtnNextDay.setOnLongClickListener(nextdayLongClickListener);
        mBtnNextDay.setOnTouchListener(nextdayTouchListener);


        mTxttodotitle = (TextView) findViewById(R.id.txttodotitle);

        mLinearTodotitle = (RelativeLayout) findViewById(R.id.linearTodotitle);

        mTxttodaysum = (TextView) findViewById(R.id.txttodaysum);

        // Tapping the memo text opens MemoEditActivity for the selected day.
        mTextMemo = (LinedTextView) findViewById(R.id.TextviewMemo);
        mTextMemo.setOnClickListener(listClickListener);

        setTextSize(mTextMemo);

        mImageMenu =(ImageView)findViewById(R.id.imageMenu);

        mImageMenu.setOnClickListener(imageMenuClickListener);

        // Starts on today's date, with the month converted to the range 1 to 12.
        year = Calendar.getInstance().get(Calendar.YEAR);
        month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

        mTodaYear = year;
        mTodaMonth = month;
        mTodaDay = day;

        editPreference();

        try {
            String packegeName = this.getPackageName();
            // Version code of the installed package, compared with the stored one to detect first
            // runs and upgrades.
            int ookversion = this.getPackageManager().getPackageInfo( packegeName, PackageManager.GET_META_DATA).versionCode;

            // On a first run, the internal backup files are copied to APPDIR unless a copy already
            // exists there, and a restore from them is then offered; when the copy did not produce
            // the file, no offer is made.
            if(oldversion <= 0) {
                if (!UtilFile.existsFile( APPDIR + "ICONCALEN.db-BEF"))  {
                    UtilFileCmn.copyFile(this.getFilesDir() + "/ICONCALEN.db-BEF", APPDIR + "ICONCALEN.db-BEF");
                    UtilFileCmn.copyFile(this.getFilesDir() + "/ICONCALEN.db-PREF", APPDIR + "ICONCALEN.db-PREF");
                    if (!UtilFile.existsFile( APPDIR + "ICONCALEN.db-BEF")) isCopy = false;
                }
                if (isCopy) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setTitle(R.string.recovery);
                    builder.setMessage(R.string.recoveryreinstall);
                    builder.setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Restores the backup and redraws through init; Cancel leaves
                                    // the current database untouched.
                                    UtilCipher.recoverBeforFile(MainActivity.this);
                                    init();
                                }
                            });
                    builder.setNegativeButton("Cancel",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //  なにもしない。
                                }
                            });
                    builder.create().show();
                }
            }
            // Alarms are rescheduled whenever the stored version code differs from the installed
            // one, which includes the first run.
            if(oldversion != ookversion) setAlarm();
            // The new version code is stored only when the package lookup succeeded.
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("oldversioncode_key", ookversion);
            editor.commit();

        } catch (PackageManager.NameNotFoundException e) {
            Log.e(getClass().getName(), "package can not be found");
        }

        // Standby Service
        UtilEtc.doStandby(this, FuncApp.mStandbyoff_key);

        // When the activity is opened with ACTION_VIEW, a file URI is used in place, while a
        // content URI is streamed into ZIPDIR + "atache" so the recovery task receives a plain
        // path.
        if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            mNextfilename = "";
            if (getIntent().getData() != null && getIntent().getData().getPath() != null) {
                Log.v("aaa", getIntent().getData().getScheme());
                if(getIntent().getData().getScheme().equals("file")) {
                    mNextfilename = getIntent().getData().getPath();
                } else if(getIntent().getScheme().equals("content")) {
                    try {
                        // Any old copy is deleted first; the stream is then written in 1024-byte
                        // chunks until read returns -1.
                        mNextfilename =  ZIPDIR + "atache";
                        UtilFile.deleteFile(mNextfilename);
                        final InputStream mail_data = getContentResolver().openInputStream(getIntent().getData());

                        File file_s = new File(mNextfilename);
                        byte[] buffer = new byte[1024];
                        int readSize;
                        FileOutputStream fileOutputStream = null;

                        try {
                            fileOutputStream = new FileOutputStream(file_s);

                            while ((readSize = mail_data.read(buffer)) >= 0) {
                                fileOutputStream.write(buffer, 0, readSize);
                            }
                            fileOutputStream.close();

                        } finally {
                            if (fileOutputStream != null) {
                                try {
                                    fileOutputStream.close();
                                } catch (IOException e) {}
                            }
                            try {
                                mail_data.close();
                            } catch (IOException e) {}
                        }

                    } catch (Exception e) {
                        // Any failure while copying clears the path, which suppresses the recovery
                        // offer below.
                        mNextfilename = "";
                        Log.e("DEBUGTAG", "Exception", e);
                    }
                }
            }

            // Recovery from the received file runs only after the user confirms; NetRecoverTask
            // gets the path saved above.
            if (!mNextfilename.equals("")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setTitle(R.string.netrecover);
                builder.setMessage(R.string.msgnetrecover);
                builder.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mTaskNetrecover = new NetRecoverTask(MainActivity.this, mNextfilename);
                                mTaskNetrecover.execute();
                            }
                        });
                builder.setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //  なにもしない。
                            }
                        });
                builder.create().show();
            }
        }

        // The password prompt is the last startup step; passwordInputClick returns without a
        // dialog when no password is set.
        passwordInputClick();

    }

    public void setAlarm() {
        AlarmManager am = null;
        PendingIntent pending = null;
        Intent intent = null;

        Calendar cal = Calendar.getInstance();
        int t_year = cal.get(Calendar.YEAR);
        int t_month = cal.get(Calendar.MONTH) + 1;
        int t_day = cal.get(Calendar.DAY_OF_MONTH);
        int t_hour = cal.get(Calendar.HOUR_OF_DAY);
        int t_min = cal.get(Calendar.MINUTE);
        String today = UtilString.dateformat(t_year, t_month, t_day) ;
        String timenow = UtilString.timeFormat(t_hour, t_min);
        // rhiduke is compared as text against today's dateformat string, ordered by hiduke and
        // _id.
        String wherej = "rhiduke >= ?";
        String sintj[] =  {today} ;
        List<Memo>  list = mMemoDao.list(wherej, sintj, "hiduke,_id") ;
        for (Memo wk : list) {
            boolean bolSel = true;
            if (wk.getRhiduke().equals(today)) {
                // A text comparison of rjikan with the timeFormat output decides whether today's
                // reminder time has already passed.
                if (wk.getRjikan().compareTo(timenow) < 0) {
                    bolSel = false;
                }
            }
            if (bolSel) {
                // The memo's rhiduke and rjikan, with seconds appended, are parsed into cal, which
                // is reused for every memo.
                cal = UtilString.toCalendar(wk.getRhiduke() + " " + wk.getRjikan()+":00", cal);
                intent = new Intent(getApplicationContext(), TodoReceiver.class);
                // Using the row id as the intent type makes each memo's PendingIntent distinct,
                // because the type takes part in Intent.filterEquals; with request code 0 for all
                // of them, FLAG_UPDATE_CURRENT then replaces only the alarm of the same memo.
                intent.setType(String.valueOf(wk.getRowid()));
                intent.putExtra("KEY", wk.getRowid());
                pending = PendingIntent.getBroadcast(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                am = (AlarmManager) getSystemService(ALARM_SERVICE);
                // From API 23 setExactAndAllowWhileIdle is used so the alarm fires on time even in
                // Doze; older versions use set.
                if (Build.VERSION.SDK_INT >= 23) {
                    am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pending);
                } else {
                    am.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pending);
                }

            }
        }

    }
    /**
     *
     * @see android.app.Activity#onPause()
     */
    public void onPause() {
        // タスクを中止する
        if (mTask != null && !mTask.isCancelled()) {
            // Cancels a running import or export task before the activity is paused; nothing
            // restarts the tasks on resume.
            mTask.cancel(true);
        }
        if (mTaskw != null && !mTaskw.isCancelled()) {
            mTaskw.cancel(true);
        }

        super.onPause();
        editPreference();
    }

    /**
     * Runs when the user leaves the screen by choice, for example with the home button, and marks
     * that the next onResume must ask for the password again.
     */
    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        mIsHomeBtn = true;
    }

    /**
     *
     * @see android.app.Activity#onResume()
     */
    public void onResume() {
        super.onResume();
        // Every resume redraws the calendar through init, which also picks up changes made in
        // other screens.
        init();

        // The flag is cleared after the check, so each departure causes only one prompt.
        if (mIsHomeBtn) {
            passwordInputClick();
        }
        mIsHomeBtn = false;


    }

    /**
     * Applies the color theme to the footer, the day title bar and the weekday header, jumps to an
     * alarm's date when started from a notification, and redraws the month with setData(INICAL).
     * It runs on every onResume and after each restore.
     */
    public void init() {
        mLinearLayoutRootview = (LinearLayout) findViewById(R.id.rootview);
        LinearLayout linearList = (LinearLayout) findViewById(R.id.LayoutListView);

        TableRow caltitle = (TableRow) mViewcal1.findViewById(R.id.caltitle);
        LinearLayout linearfooter =  (LinearLayout) findViewById(R.id.footer);
        // The background resource and the color are both cleared first, so the previous theme does
        // not remain when the new theme sets only one of them; theme 2, for instance, sets no
        // caltitle background at all.
        linearfooter.setBackgroundResource(0);
        linearfooter.setBackgroundColor(0);
        mLinearTodotitle.setBackgroundResource(0);
        mLinearTodotitle.setBackgroundColor(0);
        caltitle.setBackgroundResource(0);
        caltitle.setBackgroundColor(0);
        // Themes 0 and 1 use drawables, theme 2 uses colors from FuncApp, themes 3 and 4 share a
        // white footer, and theme 5 uses fixed colors; any other key leaves everything cleared.
        if (FuncApp.mColor_key.equals("0")) {
            linearfooter.setBackgroundResource(R.drawable.haikeifoot);
            mLinearTodotitle.setBackgroundResource(R.drawable.haikeiweek);
            caltitle.setBackgroundResource(R.drawable.haikeiweek);
        } else if (FuncApp.mColor_key.equals("1")) {
            linearfooter.setBackgroundResource(R.drawable.haikeifootp);
            mLinearTodotitle.setBackgroundResource(R.drawable.haikeiweekp);
            caltitle.setBackgroundResource(R.drawable.haikeiweekp);
        } else if (FuncApp.mColor_key.equals("2")) {
            linearfooter.setBackgroundColor(FuncApp.mFontSunColor);
            mLinearTodotitle.setBackgroundResource(0);
            mLinearTodotitle.setBackgroundColor(FuncApp.mFontNoColor);
        } else if (FuncApp.mColor_key.equals("3")) {
            linearfooter.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mLinearTodotitle.setBackgroundResource(R.drawable.weekback);
            caltitle.setBackgroundResource(R.drawable.weekback);
        } else if (FuncApp.mColor_key.equals("4")) {
            linearfooter.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mLinearTodotitle.setBackgroundResource(R.drawable.weekback);
            caltitle.setBackgroundResource(R.drawable.weekback);
        } else if (FuncApp.mColor_key.equals("5")) {
            linearfooter.setBackgroundColor(Color.parseColor("#f9acbe"));
            mLinearTodotitle.setBackgroundColor(Color.parseColor("#a979ad"));
            caltitle.setBackgroundResource(R.drawable.weekback);
        }
        // Only themes 0 and 1 draw a shadow behind the title text; the others pass a zero radius,
        // which removes it.
        mTxttodotitle.setTextColor(FuncApp.mTodayTitle_FontColor);
        if (FuncApp.mColor_key.equals("0")) {
            mTxttodotitle.setShadowLayer(1.5f, 1, 1, Color.parseColor("#9D9D9E"));
        } else if (FuncApp.mColor_key.equals("1")) {
            mTxttodotitle.setShadowLayer(1.5f, 1, 1, Color.parseColor("#9D9D9E"));
        } else if (FuncApp.mColor_key.equals("2")) {
            mTxttodotitle.setShadowLayer(0, 0, 0, Color.parseColor("#9D9D9E"));
        } else if (FuncApp.mColor_key.equals("3")) {
            mTxttodotitle.setShadowLayer(0, 0, 0, Color.parseColor("#9D9D9E"));
        } else if (FuncApp.mColor_key.equals("4")) {
            mTxttodotitle.setShadowLayer(0, 0, 0, Color.parseColor("#9D9D9E"));
        } else if (FuncApp.mColor_key.equals("5")) {
            mTxttodotitle.setShadowLayer(0, 0, 0, Color.parseColor("#9D9D9E"));
        }
        setTextSize(mTxttodotitle);
        mTxttodaysum.setTextColor(FuncApp.mTodayTitle_FontColor);

        // Makes sure mSeleHand exists before calcFields reads its hiduke.
        if (mSeleHand == null)   mSeleHand= new Memo() ;

        // getIntent keeps returning the launching intent, so for an activity started from an alarm
        // notification this block runs again on every resume.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            NotificationManager nm = (NotificationManager) this
                    .getSystemService(NOTIFICATION_SERVICE);
            // Cancels the notification whose id is stored under ALARM_ID; getInt returns 0 when
            // the extra is absent.
            nm.cancel(extras.getInt(ALARM_ID));
            // The date string is cut at fixed positions (characters 0-3 for the year, 5-6 for the
            // month and 8-9 for the day), so it must have exactly that layout, with one separator
            // after the year and one after the month.
            if (extras.getBoolean(ALARM_KEY)) {
                String sdate = extras.getString(ALARM_DATE);
                year = Integer.parseInt(sdate.substring(0, 4));
                month = Integer.parseInt(sdate.substring(5, 7));
                day = Integer.parseInt(sdate.substring(8, 10));
            }
        }

        // Redraws the month given by year and month without moving it.
        setData(INICAL);

        AdsViewCmn.setAds(this, this.getText(R.string.FREE).toString(), new FuncApp());
        mAdapter.notifyDataSetChanged();
    }


    // 前日
    private void prevdayClick(View v) {
        // Steps the selection one day back. It finds the grid cell whose text equals the selected
        // cell's, moves one column left, wrapping to the end of the previous row, and selects that
        // cell. When the target cell is empty the selected day was the 1st, so the previous month
        // is drawn and its last filled cell is selected instead. For example, day 1 in column 3
        // steps to column 2, which is empty, so the calendar flips back a month.
        UtilEtc.exeVibrator(MainActivity.this, FuncApp.mIsVibrate);
        TextView seleview = null;
        boolean bolSel = false;
        boolean bolFlo = false;

        for (int xx = 0; xx < mCellsId.length; xx++) {
            for (int yy = 0; yy < mCellsId[xx].length; yy++) {
                TextView tview = cells[0][xx][yy];
                if (mSeleCalone.getText().toString().equals(
                        tview.getText().toString())) {
                    bolSel = true;
                    // The loop counters are reused as the target position; both loops break right
                    // after this branch, so they are never advanced again.
                    yy--;
                    // Stepping left of column 0 goes to the last column of the previous row, and
                    // from row 0 to the last row. That row is always empty when day 1 sits in
                    // column 0, because even 31 days fill only indexes 0 to 30, so the month
                    // changes.
                    if (yy < 0) {
                        xx--;
                        if (xx < 0)
                            xx = mCellsId.length - 1;
                        yy = mCellsId[xx].length - 1;
                    }
                    seleview = cells[0][xx][yy];
                    if (seleview.getText().equals("")) {
                        bolFlo = true;
                        // day is set to 1 before setData so the new month is drawn with a day that
                        // exists in every month; the scan below then replaces it with the last
                        // day.
                        day = 1;
                        mFlipper.setInAnimation(Kubun.inFromLeft);
                        mFlipper.setOutAnimation(Kubun.outToRight);
                        // setData(PREVCAL) moves back one month and refills the cells, so the
                        // reverse scan below reads the new month.
                        setData(PREVCAL);
                        mFlipper.showPrevious();
                        // Scans from the last cell backwards; the first non-empty cell holds the
                        // new month's last day.
                        for (int xf = mCellsId.length - 1; xf >= 0; xf--) {
                            for (int yf = mCellsId[xf].length - 1; yf >= 0; yf--) {
                                TextView tviewf = cells[0][xf][yf];
                                if (!tviewf.getText().toString().equals("")) {
                                    seleview = tviewf;
                                    day = Integer.valueOf(seleview.getText()
                                            .toString());
                                    bolFlo = false;
                                    break;
                                }
                            }
                            if (!bolFlo)
                                break;
                        }
                    }
                }
                if (bolSel)
                    break;
            }
            if (bolSel)
                break;
        }

        // onClickText updates day, the memo list and the highlight from the chosen cell.
        if (seleview != null) {
            onClickText(seleview, false);
        }
    }

    // 次日
    private void nextdayClick(View v) {
        // Mirror of prevdayClick that steps one cell to the right, wrapping to the next row and
        // from the last row back to the first. If the target is empty the month is over, so the
        // next month is drawn and its first filled cell, day 1, is selected. For example, day 30
        // of a 30-day month whose next cell is blank flips to the next month's day 1.
        UtilEtc.exeVibrator(MainActivity.this, FuncApp.mIsVibrate);
        TextView seleview = null;
        boolean bolSel = false;
        boolean bolFlo = false;

        for (int xx = 0; xx < mCellsId.length; xx++) {
            for (int yy = 0; yy < mCellsId[xx].length; yy++) {
                TextView tview = cells[0][xx][yy];
                if (mSeleCalone.getText().toString().equals(
                        tview.getText().toString())) {
                    bolSel = true;
                    yy++;
                    // Past the last column the first cell of the next row is used, and past row 5
                    // the search wraps to row 0.
                    if (yy >= mCellsId[xx].length) {
                        xx++;
                        if (xx >= mCellsId.length)
                            xx = 0;
                        yy = 0;
                    }
                    seleview = cells[0][xx][yy];
                    if (seleview.getText().equals("")) {
                        bolFlo = true;
                        day = 1;
                        mFlipper.setInAnimation(Kubun.inFromRight);
                        mFlipper.setOutAnimation(Kubun.outToLeft);
                        setData(NEXTCAL);
                        mFlipper.showNext();
                        // The forward scan finds day 1 of the new month; day needs no setting here
                        // because onClickText reads it from the cell text.
                        for (int xf = 0; xf < mCellsId.length; xf++) {
                            for (int yf = 0; yf < mCellsId[xf].length; yf++) {
                                TextView tviewf = cells[0][xf][yf];
                                if (!tviewf.getText().toString().equals("")) {
                                    seleview = tviewf;
                                    bolFlo = false;
                                    break;
                                }
                            }
                            if (!bolFlo)
                                break;
                        }
                    }
                }
                if (bolSel)
                    break;
            }
            if (bolSel)
                break;
        }

        if (seleview != null) {
            onClickText(seleview, false);
        }
    }

    /**
     * Draws one day cell's number. When bol is true and sday equals the field day, it also makes
     * the cell the selection: it sets the day title with any holiday name, bolds the number and
     * stores pview in mSeleCalone. In mark mode that selection also toggles the active mark slot
     * in the day's DayMemo row. Returns true when the cell became the selection. wday 0 and 6 pick
     * the Sunday and Saturday colors, and a null or empty hiduke marks a cell outside the month.
     */
    public boolean setToday(TextView pview, String hiduke, int syear,
                            int smonth, int sday, int wday, boolean bol) {
        boolean rc = false;
        // The visible number is the sibling calday TextView in the same cell layout; pview itself
        // is the hidden calcell view.
        TextView tviewi = (TextView) ((View) pview.getParent()).findViewById(R.id.calday);
        tviewi.setTypeface(Typeface.DEFAULT);

        if (hiduke == null || hiduke.equals(""))
            tviewi.setTextColor(FuncApp.mFontNoColor);
        else {
            try {
                // 日付ごとの色
                switch (wday) {
                    case 0:
                        tviewi.setTextColor(FuncApp.mFontSunColor);
                        break;
                    case 6:
                        tviewi.setTextColor(FuncApp.mFontSatColor);
                        break;
                    default:
                        tviewi.setTextColor(FuncApp.mFontNoColor);
                        break;
                }
                // Only the first DayMemo with this hiduke is drawn.
                if (mDayMemolist != null) {
                    Iterator<DayMemo> it = mDayMemolist.iterator();
                    while (it.hasNext()) {
                        DayMemo w_memo = it.next();
                        if (w_memo.getHiduke().equals(hiduke)) {
                            setMark(pview, w_memo);
                            break;
                        }
                    }
                }
                // 祝日の色
                if (mHolidayList != null) {
                    Iterator<Holiday> it = mHolidayList.iterator();
                    while (it.hasNext()) {
                        Holiday wHoliday = it.next();
                        if (wHoliday.getHiduke().equals(hiduke)) {
                            tviewi.setTextColor(FuncApp.mFontSunColor);
                        }
                    }
                }

                RelativeLayout layout = (RelativeLayout) pview.getParent();
                boolean bolToday = false;
                // Today's cell shows its number bold and underlined, taken from the keyday tag
                // that calcFields sets; every other cell gets the plain oneback background back.
                if (mTodaYear == syear && mTodaMonth == smonth
                        && mTodaDay == sday) {
                    tviewi.setText(Html.fromHtml("<B><U>"
                            + tviewi.getTag(R.string.keyday)
                            + "</U></B>"));
                    bolToday = true;
                } else {
                    layout.setBackgroundResource(R.drawable.oneback);
                }

                // This branch handles the selection: the cell whose day equals the field day while
                // bol is true.
                if (bol && sday == day) {
                    RecodeDateTime.setFormat(this);
                    String weekday_string = "";
                    // The title comes from the selected day's calendar, formatted without a time.
                    Calendar cal = UtilString.toCalendar(syear, smonth, sday, mTmpcal);
                    weekday_string = RecodeDateTime.toStaticStringNotime(cal.getTimeInMillis());
                    mTxttodotitle.setText(weekday_string);

                    // A non-empty holiday name from Syukujitu is appended to the title after a
                    // space.
                    String snuku = Syukujitu.getSyukuName(MainActivity.this, hiduke);
                    if (! snuku.equals("")) {
                        mTxttodotitle.setText(mTxttodotitle.getText().toString()+ " " + snuku);
                    }

                    mTxttodaysum.setText("");
                    int count = 0 ;
                    if (mAdapter !=null) count = mAdapter.getCount() ;

                    tviewi.setTypeface(Typeface.DEFAULT_BOLD);
                    if (bolToday) {
                        tviewi.setTextColor(FuncApp.mFontTodayNowSeleColor);
                    } else {
                        tviewi.setTextColor(FuncApp.mFontTodayNowColor);
                    }
                    // Recording the cell lets onClickText remove its highlight later and lets the
                    // day steps start from it.
                    mSeleCalone = pview;
                    rc = true;

                    // Runs in mark mode only; setData clears mMode while it redraws, so this
                    // branch runs only for taps and day steps.
                    if (mMode) {
                        DayMemo memo = new DayMemo();
                        String where = "hiduke = ?";
                        String sint[] = { hiduke };

                        // Loads the DayMemo row for this hiduke; when none exists, a new one is
                        // created in the else branch below.
                        List<DayMemo>  list2 = mDayMemoDao.list(where, sint, "hiduke") ;

                        if (list2.size() > 0) {
                            memo = list2.get(0);
                            // Toggle rule for the active slot: an empty slot takes mMarkPos, a
                            // slot that already holds mMarkPos is cleared, and a slot holding
                            // another mark is overwritten. For example, with mMarkPos 3, the first
                            // tap sets slot 1 to 3 and a second tap clears it.
                            if (mMarkMode == 1) {
                                if (memo.getMarkid().equals("")) {
                                    memo.setMarkid(String.valueOf(mMarkPos));
                                } else if (memo.getMarkid().equals(
                                            String.valueOf(mMarkPos))) {
                                    memo.setMarkid("");
                                } else {
                                    memo.setMarkid(String.valueOf(mMarkPos));
                                }
                            } else if (mMarkMode == 2) {
                                if (memo.getMark2id().equals("")) {
                                    memo.setMark2id(String.valueOf(mMarkPos));
                                } else if (memo.getMark2id().equals(
                                            String.valueOf(mMarkPos))) {
                                    memo.setMark2id("");
                                } else {
                                    memo.setMark2id(String.valueOf(mMarkPos));
                                }
                            } else if (mMarkMode == 3) {
                                if (memo.getMark3id().equals("")) {
                                    memo.setMark3id(String.valueOf(mMarkPos));
                                } else if (memo.getMark3id().equals(
                                            String.valueOf(mMarkPos))) {
                                    memo.setMark3id("");
                                } else {
                                    memo.setMark3id(String.valueOf(mMarkPos));
                                }
                            } else if (mMarkMode == 4) {
                                if (memo.getMark4id().equals("")) {
                                    memo.setMark4id(String.valueOf(mMarkPos));
                                } else if (memo.getMark4id().equals(
                                            String.valueOf(mMarkPos))) {
                                    memo.setMark4id("");
                                } else {
                                    memo.setMark4id(String.valueOf(mMarkPos));
                                }
                            } else if (mMarkMode == 5) {
                                if (memo.getMark5id().equals("")) {
                                    memo.setMark5id(String.valueOf(mMarkPos));
                                } else if (memo.getMark5id().equals(
                                            String.valueOf(mMarkPos))) {
                                    memo.setMark5id("");
                                } else {
                                    memo.setMark5id(String.valueOf(mMarkPos));
                                }
                            }
                            // A row whose five slots are all empty is deleted instead of saved, so
                            // a day without marks has no DayMemo row; otherwise the row is saved
                            // and the mark's history time is updated.
                            if (memo.getMarkid().equals("")
                                    && memo.getMark2id().equals("")
                                    && memo.getMark3id().equals("")
                                    && memo.getMark4id().equals("")
                                    && memo.getMark5id().equals("")) {
                                mDayMemoDao.delete(memo);
                                // memo becomes null so that setMark below clears the cell's
                                // images.
                                memo = null;
                            } else {
                                memo = mDayMemoDao.save(memo);
                                saveHistory(mMarkPos);
                            }
                        } else {
                            // With no row yet, a new one is created with only the active slot set,
                            // and then saved.
                            memo.setHiduke(hiduke);
                            if (mMarkMode == 1)   memo.setMarkid(String.valueOf(mMarkPos));
                            else if (mMarkMode == 2) memo.setMark2id(String.valueOf(mMarkPos));
                            else if (mMarkMode == 3) memo.setMark3id(String.valueOf(mMarkPos));
                            else if (mMarkMode == 4) memo.setMark4id(String.valueOf(mMarkPos));
                            else if (mMarkMode == 5)  memo.setMark5id(String.valueOf(mMarkPos));
                            memo = mDayMemoDao.save(memo);
                            saveHistory(mMarkPos);
                        }

                        // The month's DayMemo list is reloaded from day 1 to the last day, so
                        // later redraws see the change.
                        String hidukef = UtilString.dateformat(year, month, 1) ;
                        mTmpcal.set(year, month - 1, 1);
                        int max = mTmpcal.getActualMaximum(Calendar.DATE);
                        String hidukel = UtilString.dateformat(year, month, max) ;

                        where = "(hiduke >= ?" + " and hiduke <= ?)";
                        sint = new String[] { hidukef, hidukel };
                        mDayMemolist = mDayMemoDao.list(where, sint, "hiduke");

                        // Redraws only this cell's marks; the rest of the grid is left as it was.
                        setMark(pview, memo);
                        rc = true;
                    }
                }
            } catch (Exception e) {
                Log.v("aaa", e.toString());
            }
        }
        return rc;
    }

    /**
     * Keeps one Iconhistory row per mark id and sets its hidukei to the current time in
     * milliseconds, creating the row on first use; if several rows share the id, the first in
     * hidukei order is the one updated.
     */
    private void saveHistory(int pos) {
        String spos = String.valueOf(pos);
        Iconhistory iconh = new Iconhistory();

        List<Iconhistory>  list = mIconhistoryDao.list("markid = ?", new String[]{ spos }, "hidukei");
        if (list.size() > 0) {
            iconh = list.get(0);
        } else {
            iconh.setMarkid(spos);
        }

        Calendar c1 = Calendar.getInstance(); // 今の日時
        c1.setTimeInMillis(System.currentTimeMillis());
        iconh.setHidukei(c1.getTimeInMillis());
        iconh = mIconhistoryDao.save(iconh);
    }

    /**
     * Clears all five mark images of the cell, then draws the non-empty slots of memo: markid at
     * right-top, mark2id at right-middle, mark3id at right-bottom, mark4id at left-middle and
     * mark5id at left-bottom. A null memo leaves the cell without marks, and negative ids are
     * skipped.
     */
    private void setMark(TextView pview, DayMemo memo) {
        ImageView markImgRm = (ImageView) ((View) pview.getParent())
                .findViewById(R.id.calcellimgrm);
        ImageView markImgRt = (ImageView) ((View) pview.getParent())
                .findViewById(R.id.calcellimgrt);
        ImageView markImgRb = (ImageView) ((View) pview.getParent())
                .findViewById(R.id.calcellimgrb);
        ImageView markImgLm = (ImageView) ((View) pview.getParent())
                .findViewById(R.id.calcellimglm);
        ImageView markImgLb = (ImageView) ((View) pview.getParent())
                .findViewById(R.id.calcellimglb);
        markImgRm.setImageResource(0) ;
        markImgRt.setImageResource(0) ;
        markImgRb.setImageResource(0) ;
        markImgLm.setImageResource(0) ;
        markImgLb.setImageResource(0) ;
        if (memo != null) {
            // Each id is an index into SelectMarkAdapter.mThumbIds; a non-numeric id makes
            // Integer.valueOf throw NumberFormatException, which the catch in setToday absorbs
            // when setToday is the caller.
            if (!memo.getMarkid().equals("")
                    && Integer.valueOf(memo.getMarkid()) >= 0)  markImgRt.setImageResource(SelectMarkAdapter.mThumbIds[Integer.valueOf(memo.getMarkid())]);
            if (!memo.getMark2id().equals("")
                    && Integer.valueOf(memo.getMark2id()) >= 0) markImgRm.setImageResource(SelectMarkAdapter.mThumbIds[Integer.valueOf(memo.getMark2id())]);
            if (!memo.getMark3id().equals("")
                    && Integer.valueOf(memo.getMark3id()) >= 0) markImgRb.setImageResource(SelectMarkAdapter.mThumbIds[Integer.valueOf(memo.getMark3id())]);
            if (!memo.getMark4id().equals("")
                    && Integer.valueOf(memo.getMark4id()) >= 0) markImgLm.setImageResource(SelectMarkAdapter.mThumbIds[Integer.valueOf(memo.getMark4id())]);
            if (!memo.getMark5id().equals("")
                    && Integer.valueOf(memo.getMark5id()) >= 0) markImgLb.setImageResource(SelectMarkAdapter.mThumbIds[Integer.valueOf(memo.getMark5id())]);
        }
    }

    /**
     * Resets a day cell before it is drawn. It clears the cell's mark images and background, gives
     * the hidden calcell view a fresh TagBean with calen false, and sets the empty-cell color when
     * hiduke is null or the no-task color otherwise. For a real day it then calls setToday with
     * bol true, which redraws marks from mDayMemolist and may select the cell, so mDayMemolist
     * must already hold the shown month.
     */
    public void setCalenColor(TextView tviewi, String hiduke, MemoDetail detail,
                              int syear, int smonth, int sday, int hour, int min, int dnumb,
                              int wday, List<Memo> answerlist) {
        TagBean tagbean = new TagBean();
        ImageView markImgRm = (ImageView) ((View) tviewi.getParent())
                .findViewById(R.id.calcellimgrm);
        ImageView markImgRt = (ImageView) ((View) tviewi.getParent())
                .findViewById(R.id.calcellimgrt);
        ImageView markImgRb = (ImageView) ((View) tviewi.getParent())
                .findViewById(R.id.calcellimgrb);
        ImageView markImgLm = (ImageView) ((View) tviewi.getParent())
                .findViewById(R.id.calcellimglm);
        ImageView markImgLb = (ImageView) ((View) tviewi.getParent())
                .findViewById(R.id.calcellimglb);
        markImgRm.setImageResource(0) ;
        markImgRt.setImageResource(0) ;
        markImgRb.setImageResource(0) ;
        markImgLm.setImageResource(0) ;
        markImgLb.setImageResource(0) ;
        if (tviewi != null) {
            tviewi.setBackgroundResource(0) ;
            tviewi.setTag(tagbean);
        }
        // calcFields passes a null hiduke for grid cells outside the month.
        if (hiduke == null)
            tviewi.setBackgroundColor(FuncApp.mNoColor);
        else {
            tviewi.setBackgroundColor(FuncApp.mNoTodoColor);
            if (detail != null && detail.getRowid() == null) {
                Iterator<Memo> it = answerlist.iterator();
                while (it.hasNext()) {
                    Memo w_memo = it.next();
                    if (w_memo.getHiduke().equals(hiduke)) {
                        break;
                    }
                }

                if (answerlist != null) {
                    for (Memo w_memo : answerlist) {
                        if (w_memo.getHiduke().equals(hiduke)) {
                            w_memo.getHusen1().equals("Y");
                        }
                    }
                }
            }
            tagbean.setCalen(false);
            tviewi.setTag(tagbean);
            setToday(tviewi, hiduke, syear, smonth, sday, wday, true);
        }
    }

    /**
     * Selects the tapped cell. The old selection is first redrawn with bol false to remove its
     * highlight; then day is read from the new cell's text, the memo list for that day is rebuilt,
     * and setToday draws the new highlight. Empty cells outside the month are ignored. It is
     * called for taps through flipperTouchListener and from the day-step methods.
     */
    public void onClickText(View view, boolean isTouch) {
        TextView tview = (TextView) view;
        // 何もないところは何もしない
        if (tview.getText().toString().equals(""))
            return;
        if (mSeleCalone != null) {
            try {
                // day briefly takes the old cell's number so the old cell is redrawn with its own
                // date; errors while redrawing it are only logged.
                day = Integer.parseInt(mSeleCalone.getText().toString());
                String hidukew = UtilString.dateformat(year, month, day) ;
                mTmpcal = UtilString.toCalendar(year, month, day, mTmpcal);
                // DAY_OF_WEEK minus one gives 0 for Sunday and 6 for Saturday, the values the
                // color switch in setToday expects.
                int wday = mTmpcal.get(Calendar.DAY_OF_WEEK) - 1;

                setToday(mSeleCalone, hidukew, year, month,
                        day, wday, false);
            } catch (Exception e) {
                Log.v("aaa", e.toString());
            }
        }
        mSeleCalone = tview;
        day = Integer.parseInt(mSeleCalone.getText().toString());
        String hiduke = UtilString.dateformat(year, month, day);
        mTmpcal = UtilString.toCalendar(year, month, day, mTmpcal);
        int wday = 0;
        try {
            wday = mTmpcal.get(Calendar.DAY_OF_WEEK);
        } catch (Exception e) {
            Log.v("aaa", e.toString());
        }
        // selectedTask runs before setToday so that mAdapter and mSeleHand already belong to the
        // new day.
        selectedTask();
        setToday(mSeleCalone, hiduke, year, month, day, wday, true);

        mBolcalenLong = false;

    }

    /**
     * The menu icon opens the options menu built in onCreateOptionsMenu.
     */
    private View.OnClickListener imageMenuClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            UtilEtc.exeVibrator(MainActivity.this, FuncApp.mIsVibrate);
            openOptionsMenu();
        }
    };

    /**
     * Repeat stepping: once a long press has set mBolTouch, every move event steps one more day,
     * so dragging on the button scrolls through days quickly, and lifting the finger stops it.
     * Returning false leaves click and long-click handling to the button.
     */
    private View.OnTouchListener nextdayTouchListener = new View.OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {
            if (mBolTouch) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    mBolcalenLong = true;
                    nextdayClickListener.onClick(v);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    mBolTouch = false;
                }
            }
            return false;
        }
    };
    /**
     * Same repeat stepping as nextdayTouchListener, but backwards.
     */
    private View.OnTouchListener prevdayTouchListener = new View.OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {
            if (mBolTouch) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    mBolcalenLong = true;
                    prevdayClickListener.onClick(v);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    mBolTouch = false;
                }
            }
            return false;
        }
    };

    /**
     * Arms the repeat stepping for the following move events; returning false lets the normal
     * click still fire when the finger lifts after the long press.
     */
    private View.OnLongClickListener prevdayLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            mBolTouch = true;
            mBolcalenLong = true;
            return false;
        }
    };
    private View.OnLongClickListener nextdayLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            mBolTouch = true;
            mBolcalenLong = true;
            return false;
        }
    };
    /**
     * Vibrates on a long press of a day cell and sets mBolcalenLong; the tap itself is handled by
     * flipperTouchListener.
     */
    private View.OnLongClickListener calenLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            UtilEtc.exeVibrator(MainActivity.this, FuncApp.mIsVibrate);
            mBolcalenLong = true;
            return false;
        }
    };

    private View.OnClickListener prevdayClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            prevdayClick(v);
        }
    };

    private View.OnClickListener nextdayClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            nextdayClick(v);
        }
    };

    /**
     * Opens MemoMonthListActivity positioned at the selected day.
     */
    private View.OnClickListener monthListClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            UtilEtc.exeVibrator(MainActivity.this, FuncApp.mIsVibrate);

            Intent intent = new Intent(MainActivity.this, MemoMonthListActivity.class);
            String hiduke = UtilString.dateformat(year, month, day) ;
            intent.putExtra(MemoMonthListActivity.KEY_HIDUKE, hiduke);
            startActivityForResult(intent, LIST_ID);
        }
    };

    /**
     * Opens WeekActivity at the selected day without requesting a result, so the calendar is
     * redrawn only by the next onResume.
     */
    private View.OnClickListener weekClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            UtilEtc.exeVibrator(MainActivity.this, FuncApp.mIsVibrate);
            Intent intent = new Intent(MainActivity.this, WeekActivity.class);
            String hiduke = UtilString.dateformat(year, month, day) ;
            intent.putExtra(WeekActivity.KEY_HIDUKE,hiduke) ;
            startActivity(intent);
        }
    };

    /**
     * The add button toggles mark mode. On entry it takes the preferred mark from
     * FuncApp.mMarkPos, inflates the daymark panel into marklayout and checks the right-top radio
     * button, which fires markChangedListener and selects slot 1. A second press leaves mark mode
     * through removeMarkClickListener.
     */
    private View.OnClickListener iconClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            if (!mMode) {
                mMode = true;
                mMarkMode = 1;
                // mMarkPos must be a valid index into SelectMarkAdapter.mThumbIds, or setting the
                // sample image below throws.
                mMarkPos = FuncApp.mMarkPos ;

                LinearLayout linear = (LinearLayout) findViewById(R.id.marklayout);
                LayoutInflater inflater = LayoutInflater
                        .from(MainActivity.this);
                LinearLayout dlayout = (LinearLayout) inflater.inflate(
                        R.layout.daymark, null);
                mMarkSample = (ImageView) dlayout.findViewById(R.id.marksample);
                mMarkSample.setImageResource(SelectMarkAdapter.mThumbIds[mMarkPos]);
                mMarkSample.setOnClickListener(markClickListener);
                mLinearMark = (LinearLayout) dlayout.findViewById(R.id.linearMark);
                mLinearMark.setOnClickListener(markClickListener);
                mRadioMark = (RadioGroup) dlayout.findViewById(R.id.radioMark);
                mRadioMark.setOnCheckedChangeListener(markChangedListener);
                mRadioMark.check(R.id.RadioMarkRT);

                mButtonMarkClose = (Button) dlayout.findViewById(R.id.BtnMarkClose);
                mButtonMarkClose.setOnClickListener(removeMarkClickListener);

                // The panel is added only here and removed only by removeMarkClickListener; the
                // mMode check keeps a second panel from being added.
                linear.addView(dlayout);
            } else {
                removeMarkClickListener.onClick(v);
            }
        }
    };

    /**
     * Opens MemoEditActivity for the selected day; the result comes back under LIST_ID.
     */
    private View.OnClickListener listClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            UtilEtc.exeVibrator(MainActivity.this, FuncApp.mIsVibrate);
            Intent intent = new Intent(MainActivity.this, MemoEditActivity.class);

            String hiduke = UtilString.dateformat(year, month, day) ;
            intent.putExtra(MemoEditActivity.KEY_HIDUKE, hiduke);
            startActivityForResult(intent, LIST_ID);
        }
    };

    /**
     * Today button: resets year, month and day to the current date, plays a one-second scale
     * animation centered on the flipper and redraws the month.
     */
    private View.OnClickListener moveClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            UtilEtc.exeVibrator(MainActivity.this, FuncApp.mIsVibrate);
            year = Calendar.getInstance().get(Calendar.YEAR);
            month = Calendar.getInstance().get(Calendar.MONTH) + 1;
            day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

            ScaleAnimation anim = new ScaleAnimation(1f, 0.5f, 1f, 0.5f,
                    mFlipper.getWidth() / 2, mFlipper.getHeight() / 2);
            anim.setDuration(1000);
            anim.setInterpolator(new CycleInterpolator(1)); // 1回繰り返す
            mFlipper.setAnimation(anim);

            setData(INICAL);
        }
    };

    /**
     * Classifies a touch on the flipper or on a cell as a swipe or a tap by comparing the
     * ACTION_DOWN and ACTION_UP positions. Up and down swipes change the year, right and left
     * swipes change the month, and a release without a swipe on a TextView counts as a tap on that
     * cell. It always returns false, so the views' own click and long-click handling still run.
     */
    private View.OnTouchListener flipperTouchListener = new View.OnTouchListener() {
        public boolean onTouch(View view, MotionEvent event) {
             // 次か前を表示
            final int FLIP_DISTANCE = 25;
            int flip_distance = FLIP_DISTANCE;

            int flag = 0;
            // Sensitivity 1 to 5 sets the horizontal threshold to 10, 15, 25, 30 or 40 pixels; any
            // other value keeps 25.
            switch (FuncApp.mTouchsensitivity) {
                case 1:
                    flip_distance = 10;
                    break;
                case 2:
                    flip_distance = 15;
                    break;
                case 3:
                    break;
                case 4:
                    flip_distance = 30;
                    break;
                case 5:
                    flip_distance = 40;
                    break;
            }

            switch (event.getAction()) {
                // The down position is kept in fields because ACTION_UP arrives in a later call.
                case MotionEvent.ACTION_DOWN:
                    // タッチしたときの座標をとっておく
                    lastTouchX = event.getX();
                    lastTouchY = event.getY();

                    break;

                case MotionEvent.ACTION_UP:
                    float eventX = event.getX();
                    float eventY = event.getY();

                    // Vertical swipes need two thirds of the threshold, computed in integer math:
                    // with 25 the vertical threshold is 25*2/3 = 16.
                    if (lastTouchY > eventY
                            && lastTouchY - eventY > flip_distance * 2 / 3) {
                        flag = 1;
                    }

                    if (lastTouchY < eventY
                            && eventY - lastTouchY > flip_distance * 2 / 3) {
                        flag = 2;
                    }
                    // A horizontal swipe replaces a vertical one already detected only when the
                    // horizontal movement is larger, so a diagonal drag follows its dominant
                    // direction. For example, with threshold 25, a drag of dx 40 and dy -20 first
                    // sets flag 1 and then flag 3.
                    if (lastTouchX < eventX
                            && eventX - lastTouchX > flip_distance ) {
                        if (flag == 0
                                || Math.abs(eventX - lastTouchX) > Math
                                .abs(eventY - lastTouchY))
                            flag = 3;
                    }
                    if (lastTouchX > eventX
                            && lastTouchX - eventX > flip_distance ) {
                        if (flag == 0
                                || Math.abs(eventX - lastTouchX) > Math
                                .abs(eventY - lastTouchY))
                            flag = 4;
                    }

                    switch (flag) {
                        case 1:
                            mFlipper.setInAnimation(Kubun.inFromButtom);
                            mFlipper.setOutAnimation(Kubun.outToUp);
                            // Swipe up: NEXTCALNUM moves one year forward.
                            setData(NEXTCALNUM);
                            mFlipper.showNext();
                            break;

                        case 2:
                            mFlipper.setInAnimation(Kubun.inFromUp);
                            mFlipper.setOutAnimation(Kubun.outToButtom);
                            // Swipe down: PREVCALNUM moves one year back.
                            setData(PREVCALNUM);
                            mFlipper.showNext();
                            break;
                        case 3:
                            mFlipper.setInAnimation(Kubun.inFromLeft);
                            mFlipper.setOutAnimation(Kubun.outToRight);
                            // Swipe right: previous month, sliding in from the left.
                            setData(PREVCAL);
                            mFlipper.showPrevious();
                            break;
                        case 4:
                            mFlipper.setInAnimation(Kubun.inFromRight);
                            mFlipper.setOutAnimation(Kubun.outToLeft);
                            setData(NEXTCAL);
                            mFlipper.showNext();
                            break;

                        default:
                            // No swipe: the release counts as a tap on the cell, and touches on
                            // views that are not TextViews are ignored.
                            if (view instanceof TextView) {
                                onClickText(view, true);
                            }
                            break;
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    };

    /**
     * Lays out and fills the grid for year and month. It picks the footer button images for the
     * theme, finds the column of day 1 and the number of days, loads the month's holidays and
     * DayMemo rows, and sizes every cell from the inherited mviewWidth and mviewHeight. It then
     * writes the weekday titles, numbers each cell and redraws it through setCalenColor. It needs
     * year, month and day set and mSeleHand non-null, and it leaves out-of-month cells with empty
     * text, which the navigation code treats as out of range.
     */
    private void calcFields() {
        // FuncApp.mColor_key is parsed as the column of mFootBtnId, so a non-numeric key throws
        // NumberFormatException.
        mButtonNew.setBackgroundResource(mFootBtnId[0][Integer.valueOf(FuncApp.mColor_key).intValue()]);
        mButtonToday.setBackgroundResource(mFootBtnId[1][Integer.valueOf(FuncApp.mColor_key).intValue()]);
        mBtnPrevDay.setBackgroundResource(mFootBtnId[2][Integer.valueOf(FuncApp.mColor_key).intValue()]);
        mBtnNextDay.setBackgroundResource(mFootBtnId[3][Integer.valueOf(FuncApp.mColor_key).intValue()]);

        // 日付の開始位置を模索
        Calendar work = Calendar.getInstance();
        // clear() drops the time fields so the calendar lands exactly on day 1; adding one month
        // and subtracting one day then gives the last date, such as 30 for a 30-day month.
        work.clear();
        work.set(year, month - 1, 1);
        startDay = work.get(Calendar.DAY_OF_WEEK);
        work.add(Calendar.MONTH, 1);
        work.add(Calendar.DATE, -1);
        lastDate = work.get(Calendar.DATE);

        // Shifts the columns so column 0 is the preferred first weekday: DAY_OF_WEEK 1 to 7
        // becomes 0 to 6 and moves left by mStartweek_key. With day 1 on a Wednesday (4) and a
        // Monday start (key 1), 3 + 6 = 9 and 9 % 7 = 2, so day 1 sits in column 2.
        startDay = startDay - 1 + (7 - FuncApp.mStartweek_key);
        startDay = startDay % 7;

        // If reading the calendar for the current day throws, day falls back to the last day of
        // the month.
        mTmpcal = UtilString.toCalendar(year, month, day, mTmpcal);
        try {
            mTmpcal.get(Calendar.DATE);
        } catch (Exception e) {
            day = lastDate;
        }

        String hidukef = UtilString.dateformat(year, month, 1) ;

        // 最終日付を抽出
        work.set(year, month - 1, 1);
        int max = work.getActualMaximum(Calendar.DATE);
        String hidukel = UtilString.dateformat(year, month, max) ;

        // The range limits are the dateformat strings of day 1 and of the last day, which the
        // queries compare as text.
        mHolidayList = mFuncApp.getHoliday(this,hidukef, hidukel);
        String wherea = "(hiduke >= ?" + " and hiduke <= ?)";
        String sina[] = { hidukef, hidukel };
        // Loaded before the cell loop because setToday draws each cell's marks from this list.
        mDayMemolist = mDayMemoDao.list(wherea, sina, "hiduke");

        String wherej = "(hiduke >= ?" + " and hiduke <= ?)";
        String sinj[] = { hidukef, hidukel };

        List<Memo>  list = mMemoDao.list(wherej, sinj, "hiduke,_id") ;

        // レコード構築
        int w_width[] = { 0, 0, 0, 0, 0, 0, 0 };
        int w_height;
        int w_wide;
        int w_widefo;
        int pos1 = 0;
        int pos2 = 0;
        // In landscape the grid uses half of mviewWidth, otherwise the full width; each column
        // gets an integer seventh of it.
        Configuration config = getResources().getConfiguration();
        // 横画面なら
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            w_wide = (int) (mviewWidth * (0.5d) / 7);
            w_widefo = (int) (mviewWidth * (0.5d));
        } else {
            w_wide = mviewWidth / 7;
            w_widefo = mviewWidth;
        }
        // Leftover pixels go out as one extra pixel per column, from column sabun down to column
        // 0. For example, with a width of 1080, w_wide is 154, 154*7 = 1078, sabun is 2, and
        // columns 0, 1 and 2 become 155 wide.
        int sabun = w_widefo - (w_wide * 7);
        for (int i = sabun; i >= 0; i--) {
            w_width[i] = 1;
        }

        LinearLayout linearads = (LinearLayout) findViewById(R.id.ads);
        // The grid height is a fraction of mviewHeight minus the ad area: 0.6, 0.5 or 0.55 for
        // calendar sizes 0, 1 and 2 when mviewHeight exceeds 480, and 0.5, 0.4 or 0.45 otherwise;
        // any other size behaves like size 0.
        if (FuncApp.mCalenderwide == 0) {
           if (mviewHeight > 480) w_height = (int) ((mviewHeight - linearads.getLayoutParams().height) * 0.6);
           else w_height = (int) ((mviewHeight - linearads.getLayoutParams().height) * 0.5);
        } else if (FuncApp.mCalenderwide == 1) {
            if (mviewHeight > 480)  w_height = (int) ((mviewHeight - linearads.getLayoutParams().height) * 0.5);
             else w_height = (int) ((mviewHeight - linearads.getLayoutParams().height) * 0.4);
        } else if (FuncApp.mCalenderwide == 2) {
            if (mviewHeight > 480) w_height = (int) ((mviewHeight - linearads.getLayoutParams().height) * 0.55);
            else w_height = (int) ((mviewHeight - linearads.getLayoutParams().height) * 0.45);
        } else {
            if (mviewHeight > 480)  w_height = (int) ((mviewHeight - linearads.getLayoutParams().height) * 0.6);
            else w_height = (int) ((mviewHeight - linearads.getLayoutParams().height) * 0.5);
        }
        // Gives the height of each of the six rows. For example, mviewHeight 1000 with a 100-pixel
        // ad area at size 0 gives 900*0.6 = 540 and 540/6 = 90 per row, so each mark image is 30
        // square.
        w_height = ((int) (w_height / 6d));
        LinearLayout linearweekbutton = (LinearLayout) mViewNow
                .findViewById(R.id.linearlayoutweekbutton);

        linearweekbutton.setOnClickListener(weekClickListener);
        // The week button container is collapsed to zero size; the week screen stays reachable
        // through the BtnWeek button wired in onCreate.
        linearweekbutton.getLayoutParams().width = 0;
        linearweekbutton.getLayoutParams().height = 0;

        UtilString.toCalendar(mSeleHand.getHiduke(), mTmpcal);

        for (int xx = 0; xx < mCellsId.length; xx++) {
            for (int yy = 0; yy < mCellsId[xx].length; yy++) {
                // Cells are looked up once and cached; later redraws reuse the same views and do
                // not attach the listeners again.
                if (calviews[0][xx][yy] == null) {
                    View view = mViewNow
                            .findViewById(mCellsId[xx][yy]);
                    TextView tviewi = (TextView) view.findViewById(R.id.calcell);
                    calviews[0][xx][yy] = view;
                    cells[0][xx][yy] = tviewi;
                    cells[0][xx][yy].setOnTouchListener(flipperTouchListener);
                    cells[0][xx][yy].setOnLongClickListener(calenLongClickListener);
                }
                mBolOneDayDone = false;
                // Weekday index of column yy, 0 for Sunday through 6 for Saturday, counted from
                // the preferred first weekday; with key 1, column 0 is Monday and column 6 is
                // Sunday.
                int wkii = (FuncApp.mStartweek_key + yy) % 7;
                TextView tviewi = cells[0][xx][yy];
                // 曜日部分設定
                if (xx == 0) {
                    // Row 0 also fills the weekday header above the grid, one title per column.
                    TextView w_textView = null;
                    switch (yy) {
                        case 0:
                            w_textView = (TextView) mViewNow
                                    .findViewById(R.id.caltitle01);
                            break;
                        case 1:
                            w_textView = (TextView) mViewNow
                                    .findViewById(R.id.caltitle02);
                            break;
                        case 2:
                            w_textView = (TextView) mViewNow
                                    .findViewById(R.id.caltitle03);
                            break;
                        case 3:
                            w_textView = (TextView) mViewNow
                                    .findViewById(R.id.caltitle04);
                            break;
                        case 4:
                            w_textView = (TextView) mViewNow
                                    .findViewById(R.id.caltitle05);
                            break;
                        case 5:
                            w_textView = (TextView) mViewNow
                                    .findViewById(R.id.caltitle06);
                            break;
                        case 6:
                            w_textView = (TextView) mViewNow
                                    .findViewById(R.id.caltitle07);
                            break;
                    }
                    w_textView.setText(getText(ConstApp.WEEKNANME[wkii]));
                    // Sunday and Saturday titles get their own text colors. Theme 2 backs each
                    // title with the matching font color, theme 5 uses mCalendertitleSuncolor for
                    // all of them, and other themes give titles no background.
                    switch (wkii) {
						case 0:
						    w_textView.setTextColor(FuncApp.mFont_WeekTitleSunColor);
					        if (FuncApp.mColor_key.equals("2")) {
					            w_textView.setBackgroundColor(FuncApp.mFontSunColor);
					        } else if (FuncApp.mColor_key.equals("5")) {
					            w_textView.setBackgroundColor(FuncApp.mCalendertitleSuncolor);
					        } else {
					            w_textView.setBackgroundColor(0);
					        }
							break;
						case 6:
							w_textView.setTextColor(FuncApp.mFont_WeekTitleSatColor);
					        if (FuncApp.mColor_key.equals("2")) {
					            w_textView.setBackgroundColor(FuncApp.mFontSatColor);
					        } else if (FuncApp.mColor_key.equals("5")) {
					            w_textView.setBackgroundColor(FuncApp.mCalendertitleSuncolor);
					        } else {
					            w_textView.setBackgroundColor(0);
					        }
							break;
						default:
							w_textView.setTextColor(FuncApp.mFont_WeekTitleColor);
					        if (FuncApp.mColor_key.equals("2")) {
					            w_textView.setBackgroundColor(FuncApp.mFontNoColor);
					        } else if (FuncApp.mColor_key.equals("5")) {
					            w_textView.setBackgroundColor(FuncApp.mCalendertitleSuncolor);
					        } else {
					            w_textView.setBackgroundColor(0);
					        }
							break;
					}
                    // 曜日の横幅調整
                    w_textView.setWidth(w_wide + w_width[yy]);
                    setTextSize(w_textView);
                }
                // 日付部分のセルの設定
                View view = (View) tviewi.getParent();
                ((RelativeLayout) view).getLayoutParams().width = w_wide
                        + w_width[yy];
                ((RelativeLayout) view).getLayoutParams().height = w_height;
                ((RelativeLayout) view).setBackgroundResource(R.drawable.oneback);
                // Every cell layout holds the visible calday number, the hidden calcell view and
                // six mark images.
                TextView tviewDay = (TextView)((View)tviewi.getParent()).findViewById(R.id.calday);
                TextView tviewCalcell = (TextView)((View)tviewi.getParent()).findViewById(R.id.calcell);

                ImageView markImgRm = (ImageView)((View)tviewi.getParent()).findViewById(R.id.calcellimgrm);
                ImageView markImgRt = (ImageView)((View)tviewi.getParent()).findViewById(R.id.calcellimgrt);
                ImageView markImgRb = (ImageView)((View)tviewi.getParent()).findViewById(R.id.calcellimgrb);

                ImageView markImgLt = (ImageView)((View)tviewi.getParent()).findViewById(R.id.calcellimglt);
                ImageView markImgLm = (ImageView)((View)tviewi.getParent()).findViewById(R.id.calcellimglm);
                ImageView markImgLb = (ImageView)((View)tviewi.getParent()).findViewById(R.id.calcellimglb);

                tviewCalcell.getLayoutParams().height = w_height;
                setTextSize(tviewDay);

                // The calcell text is made fully transparent: it carries the day number that
                // navigation and onClickText read, while calday is the number the user sees.
                tviewCalcell.setTextColor(Color.parseColor("#00000000"));
                // Mark images are squares one third of the row height on a side.
                markImgRm.getLayoutParams().height = w_height / 3;
                markImgRt.getLayoutParams().height = w_height / 3;
                markImgRb.getLayoutParams().height = w_height / 3;
                markImgLt.getLayoutParams().height = w_height / 3;
                markImgLm.getLayoutParams().height = w_height / 3;
                markImgLb.getLayoutParams().height = w_height / 3;
                markImgRm.getLayoutParams().width = w_height / 3;
                markImgRt.getLayoutParams().width = w_height / 3;
                markImgRb.getLayoutParams().width = w_height / 3;

                markImgLt.getLayoutParams().width = w_height / 3;
                markImgLm.getLayoutParams().width = w_height / 3;
                markImgLb.getLayoutParams().width = w_height / 3;



                // hii is the running cell index, row*7 + column, from 0 to 41; the cell holds day
                // hii - startDay + 1 when that day lies between 1 and lastDate. With startDay 2
                // and lastDate 30, indexes 2 to 31 hold days 1 to 30 and all other cells stay
                // empty.
                int hii = xx * mCellsId[xx].length + yy;
                int cellDay = hii - startDay + 1;
                boolean bolCal = true;
                if (hii - startDay < 0 || startDay + lastDate - hii <= 0) {
                    bolCal = false;
                }
                if (bolCal) {
                    String hiduke = UtilString.dateformat(year, month, cellDay) ;
                    // pos1 counts the weekday of each filled cell, starting from day 1's
                    // DAY_OF_WEEK and wrapping after 7, and pos2 counts weeks from day 1's
                    // WEEK_OF_MONTH; both are passed to setCalenColor.
                    if (pos1 == 0) {
                        pos1 = work.get(Calendar.DAY_OF_WEEK);
                    } else {
                        pos1++;
                        if (pos1 > 7) {
                            pos1 = 1;
                            pos2++;
                        }
                    }
                    if (pos2 == 0) {
                        pos2 = work.get(Calendar.WEEK_OF_MONTH);
                    }

                    // The same number goes into the hidden calcell text, the visible calday text
                    // and calday's keyday tag, which setToday uses for the underlined today label.
                    tviewi.setText(String.valueOf(cellDay));
                    tviewDay.setText(String.valueOf(cellDay));
                    tviewDay.setTag(R.string.keyday, String.valueOf(cellDay));

                    // 休日・定休日などの場合
                    setCalenColor(tviewi, hiduke, null, year, month, cellDay, 0, 0, 0, wkii, null);

                    // The cell is drawn a second time, with the day's task list, only when some
                    // memo passes CalenUtil.chkCalen for that day.
                    List<Memo> wanslist = getListSelecedAllTask(cellDay, false, list);
                    if (wanslist.size() > 0) {
                        setCalenColor(tviewi, hiduke, new MemoDetail(), year,
                                month, cellDay, pos1, pos2, max, wkii, wanslist);
                    }
                } else {
                    // Out-of-month cells are reset and emptied; the empty calcell text is what
                    // prevdayClick, nextdayClick and onClickText test for.
                    setCalenColor(tviewi, null, null, 0, 0, 0, 0, 0, 0, 0, null);
                    tviewi.setText("");
                    tviewDay.setText("");
                    tviewDay.setTag(R.string.keyday, "");
                }
            }
        }

    }

    /**
     * Moves the shown year or month according to flag and redraws everything: the title, the grid
     * through calcFields, and the memo list of the day. INICAL and any other value only redraw.
     * Month wraps keep the year consistent, so NEXTCAL from month 12 gives month 1 of the next
     * year.
     */
    public void setData(int flag) {
        // Mark mode is switched off during the redraw because setToday, which runs for every cell,
        // would otherwise toggle a mark on the selected day; the mode is restored at the end.
        mModeTmp = mMode;
        mMode = false;

        // This first call builds mAdapter and mSeleHand before calcFields needs them; the second
        // call after calcFields reflects a day that calcFields may have clamped.
        selectedTask();

        // 日付更新
        if (flag == NEXTCALNUM)      year++;
        if (flag == PREVCALNUM)   year--;
        if (flag == NEXTCAL) {
            month++;
            if (month >= 13) {
                year++;
                month = 1;
            }
        }
        if (flag == PREVCAL) {
            month--;
            if (month <= 0) {
                year--;
                month = 12;
            }
        }

        // mTmpcal, set to day 1 of the new month, is the source of the title texts.
        mTmpcal = UtilString.toCalendar(year, month, 1, mTmpcal);

        // リソースからタイトルを設定
        String country = this.getResources().getConfiguration().locale.getCountry();

        TextView tview0 = (TextView) findViewById(R.id.txtyear);
        setTextSize(tview0);
        TextView tview1 = (TextView) findViewById(R.id.txtmonth);
        setTextSize(tview1);
        TextView tview2 = (TextView) findViewById(R.id.txtmonth2);
        setTextSize(tview2);
        // The Japanese locale shows the year with 年, then the month number and 月; other locales
        // show the year and the full month name.
        if (country.equals("JP")) {
            tview0.setText(new SimpleDateFormat("yyyy").format(mTmpcal.getTime()) + "年");
            tview1.setText(new SimpleDateFormat("M").format(mTmpcal.getTime()));
            tview2.setText("月");
        } else {
            tview0.setText(new SimpleDateFormat("yyyy").format(mTmpcal.getTime()));
            tview1.setText(new SimpleDateFormat("MMMM").format(mTmpcal
                    .getTime()));
            tview2.setText("");
        }
        tview1.setTextColor(FuncApp.mCalendertitle_Fontcolor);
        tview2.setTextColor(FuncApp.mCalendertitle_Fontcolor);
        tview0.setTextColor(FuncApp.mCalendertitle2_Fontcolor);

        calcFields();

        selectedTask();

        mMode = mModeTmp;
    }

    /**
     * Returns the memos of one day of the shown month that CalenUtil.chkCalen accepts for that
     * year, month, day, weekday, week of month and month length, ordered by checka, hiduke and
     * _id. It sets mBolOneDayDone when at least one memo matches. If the calendar throws for the
     * given day, both the parameter and the field day are replaced with the month's last day
     * before the query.
     */
    private List<Memo> getListSelecedAllTask(int day, boolean bol, List<Memo> list) {
        List<Memo> answerlist = new ArrayList<Memo>();
        String hiduke = UtilString.dateformat(year, month, day) ;
        mTmpcal = UtilString.toCalendar(year, month, day, mTmpcal);
        int wday = 0;
        int week = 0 ;
        try {
            wday = mTmpcal.get(Calendar.DAY_OF_WEEK);
            week = mTmpcal.get(Calendar.WEEK_OF_MONTH);
        } catch (Exception e) {
            mTmpcal.set(year, month - 1, 1);
            int max = mTmpcal.getActualMaximum(Calendar.DATE);
            this.day = max;
            day = max;
            hiduke = UtilString.dateformat(year, month, day) ;
            mTmpcal.set(year, month - 1, max);
            wday = mTmpcal.get(Calendar.DAY_OF_WEEK);
            week = mTmpcal.get(Calendar.WEEK_OF_MONTH);
        }
        mTmpcal = UtilString.toCalendar(year, month, day, mTmpcal);
        int wkyear = year ;
        int wkmonth = month ;
        int max = mTmpcal.getActualMaximum(Calendar.DATE);
        String where = "hiduke = ?";
        // mSeleHusen adds a fixed husen column filter, with values 1 to 5 mapping to husen1
        // through husen5.
        if (mSeleHusen == 1)  where += " AND husen1 = 'Y'";
        else if (mSeleHusen == 2) where += " AND husen2 = 'Y'";
        else if (mSeleHusen == 3) where += " AND husen3 = 'Y'";
        else if (mSeleHusen == 4) where += " AND husen4 = 'Y'";
        else if (mSeleHusen == 5) where += " AND husen5 = 'Y'";
        String sint[] = { hiduke };

        List<Memo> w_list = mMemoDao.list(where, sint, "checka,hiduke,_id");

        mBolOneDayDone = false;
        boolean bolYote = false;

        for (int ii=0; ii< w_list.size(); ii++) {

            // chkCalen decides for each memo whether it belongs on this day; only accepted memos
            // are returned.
            bolYote = CalenUtil.chkCalen(w_list.get(ii), wkyear, wkmonth,
                    day, wday, week, max);

            if (bolYote) {
                mBolOneDayDone = true;
                answerlist.add(w_list.get(ii));
            }
        }
        return answerlist;
    }

    /**
     * Rebuilds mAdapter with the current day's memos and sets mSeleHand to the first of them or,
     * when there are none, to a blank Memo carrying the day's hiduke. The memo text view shows
     * that memo's content, or a single space when the content is empty.
     */
    public void selectedTask() {
        List<Memo> plist = getListSelecedAllTask(day, true, null);

        mAdapter = new MainListAdapter(
                this, R.layout.mainlist_row, plist, UtilString.dateformat(year, month, day));

        if (mAdapter.getCount() > 0) {
            mSeleHand = mAdapter.getItem(0);
        } else {
            mSeleHand = new Memo();
            mSeleHand.setHiduke(UtilString.dateformat(year, month, day)) ;
        }

        if (mSeleHand.getContent().equals(""))
            mTextMemo.setText(" ");
        else
            mTextMemo.setText(mSeleHand.getContent());
    }

    /**
     *
     * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cleared so the onResume that follows this result does not ask for the password again.
        mIsHomeBtn = false;

        // Returning from the calendar list or the task screen redraws the current month.
        if (requestCode == CALENVIEW_ID) {
            setData(INICAL);
        }
        if (requestCode == TASKVIEW_ID) {
            setData(INICAL);
        }

        // A result carrying KEY_ROWID selects that memo and stores its row id under calenid_key;
        // the extra must parse as a long, or Long.valueOf throws.
        if ((requestCode == TODO_ID && resultCode == Activity.RESULT_OK)
                || (requestCode == LIST_CLOUD && resultCode == Activity.RESULT_OK)) {
            Bundle bunrec =  data.getExtras() ;
            if (bunrec != null) {
                String key_str = bunrec.getString("KEY_ROWID") ;
                long key_long = Long.valueOf(key_str) ;
                mSeleHand = mMemoDao.load(key_long) ;
                if (mSeleHand != null) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putLong("calenid_key", mSeleHand.getRowid());
                    editor.commit();
                }
                setData(INICAL);
            }
        }
        // Returning from the settings or mark settings screens reloads the preferences into
        // FuncApp, reapplies the standby setting and redraws the grid with calcFields, keeping the
        // shown month.
        if (requestCode == PREFERENCE_ID) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            mScreen = sharedPreferences.getString("screen_key", "2");

            FuncApp.getSharedPreferences(sharedPreferences, this);
            // Standby Service
            UtilEtc.doStandby(this, FuncApp.mStandbyoff_key);
            calcFields();
        }
    }

    /**
     * オプションメニューが作成されると呼ばれる。
     *
     * @see android.app.Activity#onCreateOptionsMenu(android.view.Menu)
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        // Menu ids handled in onMenuItemSelected: 1 mails a screenshot, 2 opens settings, 3 the
        // password, 4 import/export, 5 mark settings, 6 recovery, 7 the memo list and 8 the graph.
        menu.add(0, 1, 0, R.string.mail).setIcon(android.R.drawable.ic_menu_send);
        menu.add(0, PREFERENCE_ID, 0, R.string.setting).setIcon(android.R.drawable.ic_menu_preferences);
        menu.add(0, 3, 0, R.string.password).setIcon(R.drawable.password);
        menu.add(0, 4, 0, R.string.impexp).setIcon(android.R.drawable.ic_menu_upload);
        menu.add(0, 5, 0, R.string.settingmark).setIcon(android.R.drawable.ic_menu_view);
        menu.add(0, 6, 0, R.string.recovery).setIcon(android.R.drawable.ic_menu_directions);
        menu.add(0, 7, 0, R.string.memolist).setIcon(android.R.drawable.ic_menu_agenda);
        menu.add(0, 8, 0, R.string.graph).setIcon(android.R.drawable.ic_menu_gallery);


        return true;
    }

    /**
     *
     * @see android.app.Activity#onMenuItemSelected(int, android.view.MenuItem)
     */
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        super.onMenuItemSelected(featureId, item);

        Intent intent;

        switch (item.getItemId()) {
            case (1):
                // The ad area is hidden while the root view's drawing cache is captured and shown
                // again afterwards; outputPicture writes the image and mails it.
                LinearLayout linear = (LinearLayout) findViewById(R.id.ads);
                linear.setVisibility(View.GONE);
                mLinearLayoutRootview.setDrawingCacheEnabled(true);
                View view = mLinearLayoutRootview;
                Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
                mLinearLayoutRootview.setDrawingCacheEnabled(false);
                if (bitmap != null)
                    outputPicture(bitmap);
                linear.setVisibility(View.VISIBLE);

                break;
            case (PREFERENCE_ID):
                intent = new Intent(this, PreferenceAppActivity.class);
                startActivityForResult(intent, PREFERENCE_ID);
                return (true);
            case 3:
                passwordSettingClick();
                break;
            case 4:
                selectitem = 0;
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.impexp);
                builder.setSingleChoiceItems(R.array.impexp_entries, 0,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Records the tapped entry; the dialog stays open until OK or
                                // Cancel is pressed.
                                selectitem = which;
                            }
                        });
                builder.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // OK acts on the last selected entry: import and export each ask
                                // for confirmation first, while the cloud backup starts at once.
                                switch (selectitem) {
                                    case LIST_IMPORT: {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                                MainActivity.this);
                                        builder.setTitle(R.string.imp);
                                        builder.setMessage(APPDIR
                                                + getText(R.string.importmsg));
                                        builder.setPositiveButton("OK",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(
                                                            DialogInterface dialog,
                                                            int which) {
                                                        // Starts the import task; mTask is kept so onPause
                                                        // can cancel it.
                                                        mTask = new FileReqTask(
                                                                MainActivity.this);
                                                        mTask.execute();
                                                    }
                                                });
                                        builder.create().show();
                                        break;
                                    }
                                    case LIST_EXPORT: {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                                MainActivity.this);
                                        builder.setTitle(R.string.exp);
                                        builder.setMessage(APPDIR
                                                + getText(R.string.exportmsg));
                                        builder.setPositiveButton("OK",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(
                                                            DialogInterface dialog,
                                                            int which) {
                                                        // Export starts FileWriteReqTask and FileSdToOutTask
                                                        // together.
                                                        mTaskw = new FileWriteReqTask(
                                                                MainActivity.this);
                                                        mTaskw.execute();
                                                        new FileSdToOutTask(
                                                                MainActivity.this,
                                                                APPNAME).execute();
                                                    }
                                                });
                                        builder.create().show();
                                        break;
                                    }
                                    case LIST_CLOUD: {
                                        // Hands the database name, the storage folders, the app
                                        // name and the package name to UtilNetCmn.netbackupCmn.
                                        UtilNetCmn.netbackupCmn(MainActivity.this,
                                                "ICONCALEN.db", MainActivity.ZIPDIR,
                                                MainActivity.APPDIR, APPNAME, "info.androidx.iconcalenf");

                                        break;
                                    }
                                }
                            }
                        });

                builder.setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // なにもしない。
                            }
                        });
                builder.create().show();

                break;
            case 5:
                // Mark settings return through the PREFERENCE_ID branch of onActivityResult, so
                // preferences are reloaded afterwards.
                intent = new Intent(this, UseMarkActivity.class);
                startActivityForResult(intent, PREFERENCE_ID);
                return (true);
            case 6:
                recoverSdcard();
                return (true);
            case 7:
                // The memo list returns with CALENVIEW_ID, which redraws the month.
                startActivityForResult(new Intent(this, CalenViewActivity.class), CALENVIEW_ID);
                return (true);
            case 8:
                startActivity(new Intent(this, GraphActivity.class));
                return (true);

        }

        // Every item, handled or not, is reported as consumed.
        return (true);
    }

    /**
     * Shows the recovery dialog with the first option preselected; OK asks for confirmation before
     * anything is restored.
     */
    private void recoverSdcard() {
        mDialog = new Dialog(this);

        mDialog.setContentView(R.layout.dialogrecover);
        mDialog.setTitle(getText(R.string.recovery));

        mRadioRecover = (RadioGroup) mDialog.findViewById(R.id.radioRecover);
        mRadioRecover.check(R.id.radioRecover1);

        Button closeButton = (Button) mDialog.findViewById(R.id.BtnOk);
        Button cancelButton = (Button) mDialog.findViewById(R.id.BtnCancel);

        closeButton.setOnClickListener(okRecoverDialogClickListener);
        cancelButton.setOnClickListener(cancelDialogClickListener);

        mDialog.show();
    }

    /**
     * After confirmation it runs prebackupFile, restores from the chosen source and redraws with
     * init. Option 1 restores the last backup, option 2 a backup tied to the installed version
     * code, and option 3 one tied to the version code one lower. The option dialog is dismissed as
     * soon as the confirmation appears, and its choice is read later from mRadioRecover.
     */
    private View.OnClickListener okRecoverDialogClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    MainActivity.this);
            builder.setTitle(R.string.recovery);
            builder.setMessage(R.string.execMsg);
            builder.setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            DatabaseOpenHelper Dbcall = new DatabaseOpenHelper(MainActivity.this);
                            try {
                                Dbcall.close();
                            } catch (Exception e) {
                            }

                            // prebackupFile runs before every restore option.
                            UtilCipher.prebackupFile(MainActivity.this);

                            int checkedId = mRadioRecover.getCheckedRadioButtonId();
                            if (checkedId == R.id.radioRecover1) {
                                UtilCipher.recoverBeforFile(MainActivity.this);
                            } else if (checkedId == R.id.radioRecover2) {
                                try {
                                    String packegeName = getPackageName();
                                    int ookversion = getPackageManager().getPackageInfo( packegeName, PackageManager.GET_META_DATA).versionCode;
                                    UtilCipher.versionRecoverFile(MainActivity.this, ookversion);
                                } catch (Exception e) {
                                    Log.e("err", e.toString(), e);
                                }
                            } else if (checkedId == R.id.radioRecover3) {
                                try {
                                    String packegeName = getPackageName();
                                    int ookversion = getPackageManager().getPackageInfo( packegeName, PackageManager.GET_META_DATA).versionCode - 1;
                                    UtilCipher.versionRecoverFile(MainActivity.this, ookversion);
                                } catch (Exception e) {
                                    Log.e("err", e.toString(), e);
                                }
                            }
                            init();
                        }
                    });
            builder.setNegativeButton("No",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //  なにもしない。
                        }
                    });
            builder.create().show();

            mDialog.dismiss();
        }
    };

    private View.OnClickListener cancelDialogClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            mDialog.dismiss();
        }
    };

    /**
     * Maps the chosen radio button to the slot number 1 to 5 held in mMarkMode; the check call in
     * iconClickListener also fires it.
     */
    private RadioGroup.OnCheckedChangeListener markChangedListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int idRsg) {
            UtilEtc.exeVibrator(MainActivity.this, FuncApp.mIsVibrate);

            if (R.id.RadioMarkRT == idRsg) mMarkMode = 1;
            else if (R.id.RadioMarkRM == idRsg) mMarkMode = 2;
            else if (R.id.RadioMarkRB == idRsg) mMarkMode = 3;
            else if (R.id.RadioMarkLM == idRsg) mMarkMode = 4;
            else if (R.id.RadioMarkLB == idRsg) mMarkMode = 5;
        }
    };

    /**
     * Tapping the sample image or the panel opens DialogMark on the current mark; the pick comes
     * back through execMark.
     */
    private View.OnClickListener markClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            UtilEtc.exeVibrator(MainActivity.this, FuncApp.mIsVibrate);
            new DialogMark(MainActivity.this, mMarkPos, NUM_MARK).show();
        }
    };

    /**
     * DialogMark callback: for NUM_MARK it shows the picked drawable and turns it into the mark
     * index with FuncApp.getImagePos.
     */
    public void execMark(int drawableId, int flag) {
        if (flag == NUM_MARK) {
            mMarkSample.setImageResource(drawableId);
            mMarkPos = FuncApp.getImagePos(drawableId);
        }
    }

    private AdapterView.OnItemClickListener markSelectDialogClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int pos,
                                long id) {
            UtilEtc.exeVibrator(MainActivity.this, FuncApp.mIsVibrate);
            mMarkSample.setImageResource(Integer.valueOf(FuncApp.mImageList.get(pos)));
            mMarkPos = FuncApp.getImagePos(Integer.valueOf(FuncApp.mImageList.get(pos)));
            mDialog.dismiss();
        }
    };

    /**
     * Leaves mark mode: stores mMarkPos under the mMarkPos preference key, reloads FuncApp's
     * settings, clears mMode and removes the daymark panel.
     */
    private View.OnClickListener removeMarkClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            UtilEtc.exeVibrator(MainActivity.this, FuncApp.mIsVibrate);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("mMarkPos", mMarkPos);
            editor.commit();

            FuncApp.getSharedPreferences(sharedPreferences, MainActivity.this);

            mMode = false;

            LinearLayout linear = (LinearLayout) findViewById(R.id.marklayout) ;
            linear.removeAllViews();
        }
    };


    /**
     * Shows the numeric DialogCalc for password entry; the answer arrives in execCalc with
     * NUM_PASSINPUT, and dismissing the dialog calls backCalc. It returns at once when no password
     * is set, or when login already succeeded and the user has not left the screen since, because
     * && binds tighter than ||.
     */
    private void passwordInputClick() {
        if (bolLogin && !mIsHomeBtn || FuncApp.mPassword.equals("")) return;

        UtilEtc.exeVibrator(MainActivity.this, FuncApp.mIsVibrate);
        FuncApp.getSharedPreferences(sharedPreferences, MainActivity.this);

        DialogCalc p_dialogcalc = new DialogCalc(MainActivity.this, "", NUM_PASSINPUT, false, getText(R.string.password).toString());
        p_dialogcalc.setEmpty(true);
        p_dialogcalc.show();
    }

    /**
     * Shows the password setting dialog: two buttons hold the new value and its repetition in
     * their tags, each opens DialogCalc, and OK saves only when both tags match.
     */
    private void passwordSettingClick() {
        UtilEtc.exeVibrator(MainActivity.this, FuncApp.mIsVibrate);
        FuncApp.getSharedPreferences(sharedPreferences, MainActivity.this);
        mDialog = new Dialog(this);

        mDialog.setContentView(R.layout.passset);
        mDialog.setTitle(getText(R.string.passwordsettingtitle));
        TableRow row = (TableRow) mDialog.findViewById(R.id.TableRowTitle);
        row.setBackgroundColor(FuncApp.mBuyMainBackColor);

        mBtnPass = (Button) mDialog.findViewById(R.id.BtnPass);
        mBtnPass.setOnClickListener(numberClickListener);
        mBtnRepass = (Button) mDialog.findViewById(R.id.BtnRepass);
        mBtnRepass.setOnClickListener(numberClickListener);

        // An existing password is loaded into both tags and masked as ***, so pressing OK without
        // changes saves it unchanged.
        if ( FuncApp.mPassword.equals("")) {
            mBtnPass.setTag("");
            mBtnRepass.setTag("");
            mBtnPass.setText("");
            mBtnRepass.setText("");
        } else {
            mBtnPass.setTag(FuncApp.mPassword);
            mBtnRepass.setTag(FuncApp.mPassword);
            mBtnPass.setText("***");
            mBtnRepass.setText("***");
        }

        Button closeButton = (Button) mDialog.findViewById(R.id.BtnOk);
        Button cancelButton = (Button) mDialog.findViewById(R.id.BtnCancel);

        closeButton.setOnClickListener(okPassSettingDialogClickListener);
        cancelButton.setOnClickListener(cancelDialogClickListener);

        mDialog.show();
    }

    /**
     * When both entries are equal, including both empty, it saves password_key and reloads
     * FuncApp; otherwise an alert asks for confirmation and the dialog stays open.
     */
    private View.OnClickListener okPassSettingDialogClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            if ((mBtnPass.getTag().toString())
                    .equals(mBtnRepass.getTag().toString())) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("password_key", mBtnPass.getTag().toString());
                editor.commit();

                FuncApp.getSharedPreferences(sharedPreferences, MainActivity.this);
                mDialog.dismiss();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        MainActivity.this);
                builder.setTitle(getText(R.string.passwordsettingtitle));
                builder.setMessage(R.string.passwordconfirm);
                builder.create().show();
            }
        }
    };

    /**
     * Each button opens its own DialogCalc, and the flag tells execCalc which button to fill.
     */
    private View.OnClickListener numberClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            if (v == mBtnPass) {
                DialogCalc p_dialogcalc = new DialogCalc(MainActivity.this, "", NUM_PASS,
                        false, getText(R.string.password).toString());
                p_dialogcalc.setEmpty(true);
                p_dialogcalc.show();
            }
            if (v == mBtnRepass) {
                DialogCalc p_dialogcalc = new DialogCalc(MainActivity.this, "", NUM_REPASS,
                        false, getText(R.string.password).toString());
                p_dialogcalc.setEmpty(true);
                p_dialogcalc.show();
            }
        }
    };

    /**
     * Writes the bitmap as a JPEG at quality 50 to SCREENFILE, replacing any old file, and then
     * mails it through execMail.
     */
    private void outputPicture(Bitmap bitmap) {
        // SDカードに保存
        FileOutputStream outputStream = null;
        try {
            File dirs = new File(APPDIR);
            dirs.mkdirs();
            File hFile = new File(SCREENFILE);
            // Deleting first matters because the stream below opens in append mode; without the
            // delete, the new image would be written after the old bytes.
            if (hFile.exists()) {
                hFile.delete();
            }
            outputStream = new FileOutputStream(SCREENFILE, true);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream);
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            // No mail with a missing or stale picture.
            return;
        }

        execMail();
    }

    /**
     * Sends SCREENFILE with ACTION_SEND. From API 24 a file URI may not be passed to another app,
     * so the image is copied to filesDir/work/screen.jpg and shared through FileProvider; older
     * versions share the file URI directly.
     */
    private void execMail() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpg");
        Uri testUri = null;
        if (Build.VERSION.SDK_INT >= 24)   {
            File workDir = new File(this.getFilesDir() + "/work");
            if (!workDir.exists())
                workDir.mkdirs();
            File cpyDir = new File(this.getFilesDir() + "/work");
            UtilFileCmn.copyFile(SCREENFILE, cpyDir + "/screen.jpg");
            // The authority string must match the provider declared for the app.
            testUri = FileProvider.getUriForFile(MainActivity.this,
                    "info.androidx.iconcalenf.fileprovider",
                    new File(cpyDir + "/screen.jpg"));
        } else {
            testUri = Uri.parse("file://" + SCREENFILE);
        }
        intent.putExtra(Intent.EXTRA_STREAM, testUri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    // 計算画面からコールバック
    public void execCalc(String buf_val, String bufsub_val, int flag) {
        // DialogCalc callback shared by three dialogs and told apart by flag: NUM_PASS and
        // NUM_REPASS store bufsub_val in the matching setting button's tag and show it as the
        // button text, and NUM_PASSINPUT checks the entry against FuncApp.mPassword.
        if (flag == MainActivity.NUM_PASS) {
            if (bufsub_val.equals("")) bufsub_val = "";
            mBtnPass.setTag(bufsub_val);
            if (bufsub_val.equals(""))  mBtnPass.setText("") ;
            else mBtnPass.setText(bufsub_val) ;
        }
        if (flag == MainActivity.NUM_REPASS) {
            if (bufsub_val.equals("")) bufsub_val = "";
            mBtnRepass.setTag(bufsub_val);
            if (bufsub_val.equals("")) mBtnRepass.setText("") ;
            else mBtnRepass.setText(bufsub_val);
        }
        if (flag == MainActivity.NUM_PASSINPUT) {
            try {
                // Either returned value may match the stored password; a match unlocks the screen
                // for the whole process, while a mismatch or any exception closes the activity.
                if (FuncApp.mPassword.equals(buf_val)
                        || FuncApp.mPassword.equals(bufsub_val)) {
                    bolLogin = true;
                } else {
                    bolLogin = false;
                    this.finish();
                }
            } catch (Exception e) {
                bolLogin = false;
                this.finish();
            }
        }
    }

    // 計算画面からコールバック
    public void backCalc(int flag) {
        // Dismissing the password entry closes the activity; the other dialogs' dismissals are
        // ignored.
        if (flag == MainActivity.NUM_PASSINPUT) {
            bolLogin = false;
            this.finish();
        }
    }

    /**
     * Back logs out, so the next start asks for the password again, and passes control to
     * AdsViewCmn.getEndViewsetAdsStatus instead of the default back handling.
     */
    @Override
    public void onBackPressed() {
        bolLogin = false;

        AdsViewCmn.getEndViewsetAdsStatus(this, this.getText(R.string.FREE).toString(), new FuncApp(), FuncApp.mIsOpenEnd);
    }

    /**
     * Keeps the shown year, month and day across recreation; onRestoreInstanceState puts them back
     * before onResume redraws, overriding the today values set in onCreate.
     */
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("year", year);
        outState.putInt("month", month);
        outState.putInt("day", day);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        year = savedInstanceState.getInt("year");
        month = savedInstanceState.getInt("month");
        day = savedInstanceState.getInt("day");
    }

    /**
     * Backs up the database every time the activity stops.
     */
    @Override
    public void onStop() {
        savebackup();
        super.onStop();
    }

    /**
     * Opens and closes the database to check that it is readable, then copies it with
     * UtilCipher.backupBeforFile and notifies BackupManager. The whole step is skipped when
     * startup found the database broken, and any failure shows a toast pointing to the recover
     * menu.
     */
    private void savebackup() {
        if (!mIsErr) {
            // Auto backup DB
            try {
                DatabaseOpenHelper Dbcall = new DatabaseOpenHelper( this);
                SQLiteDatabase db = Dbcall.getReadableDatabase();
                db.close();
                Dbcall.close();
                UtilCipher.backupBeforFile(this);
                requestBackup();
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "DATABASE Problem... Menu > recover ",
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * バックアップ
     */
    public void requestBackup() {
        // dataChanged only tells the platform backup service that data has changed; the system
        // runs the backup itself later, at a time it chooses.
        BackupManager bm = new BackupManager(this);
        bm.dataChanged();
    }

    /**
     *
     * @see android.app.Activity#onDestroy()
     */
    public void onDestroy() {

        // Reschedules alarms and backs up again before the views are released; the standby service
        // is switched off last, after super.onDestroy.
        setAlarm();
        savebackup();
        try {
            AdsViewCmn.execFinish(this);
            UtilEtc.cleanupView(findViewById(R.id.rootview));
        } catch (Exception e) {
        }
        super.onDestroy();

        editPreference();

        // Standby Service
        UtilEtc.doStandby(this, false);
    }

    public void editPreference() {
    }

}
