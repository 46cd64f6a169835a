/*
 * Plays the video for the juz held in the static juzNumber, from a downloaded mp4 under
 * AnaMenu.dataDirectory or, when that file is missing, from a network base chosen by the storage
 * setting. onCreate only reads settings, builds the action bar, pause overlay and video view, and
 * loads the saved position; playback begins when the menu item calls startVideo. The position is
 * stored in the "Oku" preferences under "Oku" plus the juz number. Back and home go through
 * showExitDialog, which asks about the juz unless its "cuz" preference is already non-zero.
 */
package uyg.kuranhatmiseriffree.com;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import f.h_2;
import f.x0_2;

import java.io.File;

import app.fenmevio.ui.VideoCompletionListener;
import app.fenmevio.ui.VideoDialogShowListener;
import app.fenmevio.ui.VideoWarningDialogShowListener;
import app.fenmevio.ui.VideoErrorListener;
import app.fenmevio.ui.VideoFinishDialogListener;
import app.fenmevio.ui.VideoInfoListener;
import app.fenmevio.ui.VideoPlaybackListener;
import app.fenmevio.ui.VideoResumeListener;
import app.fenmevio.ui.VideoSkipListener;
import app.fenmevio.ui.VideoStopListener;
import state.AppState;

public class Video extends AppCompatActivity {
	/**
	 * Static, so it must hold the wanted juz before the activity is created; it builds the file
	 * name, the preference keys and the title.
	 */
	public static long juzNumber; 
	public String fileName="";
	/**
	 * Starts as the local mp4 path; startVideo replaces it with a network .mov address when that
	 * file is missing.
	 */
	private String videoPath;
	private CustomVideoView videoView;

	private ActionBar actionBar;
	private ProgressBar progressBar;

	private TextView pauseText;
	private String prefsName="";
	/**
	 * Parsed from Ayarlar.getSourceValue; 0 picks AppState.primaryVideoBase, and any other value
	 * picks secondaryVideoBase.
	 */
	private int storageType=0;
	private float playbackSpeed=1.0f;
	/**
	 * One-based index into R.array.ses_hiz; the value 4 leaves playbackSpeed at 1.0.
	 */
	private int speedIndex=4;
	/**
	 * While true, startVideo skips playback; it stays true after the offline warning.
	 */
	private boolean isLoading;
	private boolean wasPlaying=false;
	/**
	 * Set before the exit dialog, so onPause and onResume leave the pause overlay alone while the
	 * user is leaving.
	 */
	private boolean exiting=false;
	private boolean isPaused=false;
	private MediaController mediaController;
	private Context context;
	/**
	 * Milliseconds into the video, loaded in onCreate and refreshed by savePosition; a value above
	 * 0 makes startVideo seek.
	 */
	private int savedPosition;
	private TextView messageText;
	private MediaPlayer.OnInfoListener infoListener;

	/**
	 * Reads the juz mark from the preferences file and key that are both named prefsName. A value
	 * of 0 shows a yes/no dialog built from the cuz_isaret strings; any other value saves the
	 * position and finishes at once.
	 */
	private void showExitDialog() {
		SharedPreferences prefs=getSharedPreferences(prefsName, MODE_PRIVATE);
		if(prefs.getInt(prefsName, 0)==0){
			AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, R.style.MyDialogTheme);
			dialogBuilder.setTitle(context.getResources().getString(R.string.cuz_isaret));
			String mesaj=getResources().getString(R.string.cuz) + "-" + juzNumber + " " + getResources().getString(R.string.cuz_isaret_mes);
			h_2 params=dialogBuilder.a;
			params.g=mesaj;
			dialogBuilder.setPositiveButton(getResources().getString(R.string.alert_yes), new VideoFinishDialogListener(this));
			params.j=getResources().getString(R.string.alert_no);
			params.k=new VideoStopListener(this);
			AlertDialog dialog=dialogBuilder.create();
			dialog.setOnShowListener(new VideoDialogShowListener(this, dialog));
			dialog.show();

		} else {
			if (videoView != null) {
				savePosition();
			}
			finish();
		}
	}
	/**
	 * These static accessors take the activity as an argument and let other classes read or set
	 * its private playback state; each setter returns the value it stores.
	 */
	public static int getSavedPosition(Video video){
		return video.savedPosition;
	}
	public static CustomVideoView getVideoView(Video video){
		return video.videoView;
	}
	public static float getPlaybackSpeed(Video video){
		return video.playbackSpeed;
	}
	public static boolean setLoading(Video video, boolean loading){
		video.isLoading=loading;
		return loading;
	}
	public static String getPrefsName(Video video){
		return video.prefsName;
	}
	public static TextView getPauseText(Video video){
		return video.pauseText;
	}
	public static boolean getWasPlaying(Video video){
		return video.wasPlaying;
	}
	public static boolean setWasPlaying(Video video, boolean playing){
		video.wasPlaying=playing;
		return playing;
	}
	public static ProgressBar getProgressBar(Video video){
		return video.progressBar;
	}
	public static TextView getMessageText(Video video){
		return video.messageText;
	}
	public static boolean isPaused(Video video){
		return video.isPaused;
	}
	public static boolean setPaused(Video video, boolean paused){
		video.isPaused=paused;
		return paused;
	}
	public static ActionBar getVideoActionBar(Video video){
		return video.actionBar;
	}
	public static void saveCurrentPosition(Video video){
		video.savePosition();
	}
	public static int getSpeedIndex(Video video){
		return video.speedIndex;
	}
	/**
	 * RelativeLayout.TRUE is -1, so this centers the overlay in its parent. It must run after
	 * addView, because it edits the layout params that the parent assigned.
	 */
	private void centerPauseView(){
		RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) pauseText.getLayoutParams();
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
		pauseText.setLayoutParams(layoutParams);
	}
	private void savePosition(){
		try{
			savedPosition=videoView.getCurrentPosition();
			// A position of 0 is not stored, so an earlier saved value is kept. For example, juz 5
			// at 90000 ms is written as "Oku5" = 90000. An exception leaves the preferences
			// untouched.
			if(savedPosition>0){
				SharedPreferences pref=getSharedPreferences("Oku", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor=pref.edit();
				editor.putInt("Oku" + String.valueOf(juzNumber), savedPosition);
				editor.commit();
			}
		}catch(Exception e){}
	}
	@SuppressLint("NewApi")
	public void startVideo(){
		isLoading=true;
		File file=new File(videoPath);
		if(!file.exists()){
			// Offline with no file: a warning dialog is shown and isLoading stays true, so nothing
			// plays, although videoPath is still switched below.
			if(!AppState.isOnline()){
				AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, R.style.MyDialogTheme);
				dialogBuilder.setTitle(context.getResources().getString(R.string.dikkat));
				String createvideo=getResources().getString(R.string.video_mes);
				dialogBuilder.a.g=createvideo;
				dialogBuilder.setPositiveButton(context.getString(android.R.string.ok), new VideoSkipListener(this));
				AlertDialog dialog=dialogBuilder.create();
				dialog.setOnShowListener(new VideoWarningDialogShowListener(this, dialog));
				dialog.show();
			}else{
				// Online: playback goes ahead from the network address set below.
				isLoading=false;
			}
			// not downloaded: stream from the source matching the storage setting
			if(storageType==0){
				videoPath=AppState.primaryVideoBase + juzNumber + ".mov";
			}else{
				videoPath=AppState.secondaryVideoBase + juzNumber + ".mov";
			}
		} else {
			// This is the same path that onCreate built; it is set again in case an earlier call
			// replaced it with a network address.
			videoPath = AnaMenu.dataDirectory+"cuz/" + juzNumber + ".mp4";
			isLoading=false;
		}
		if(!isLoading){
			pauseText.setVisibility(View.GONE);
			videoView.setVisibility(View.VISIBLE);
			wasPlaying=false;
			progressBar.setVisibility(View.VISIBLE);
			messageText.setVisibility(View.VISIBLE);
			messageText.setText(getResources().getString(R.string.prog_bekleyiniz));
			getWindow().setFormat(PixelFormat.TRANSLUCENT);
			videoView.setBackgroundDrawable(null);
			videoView.setVideoURI(Uri.parse(videoPath));
			videoView.setMediaController(mediaController);
			// Only a stored position above 0 causes a seek, which follows a 2000 ms sleep on the
			// calling thread.
			if(savedPosition > 0){
				try {
				    Thread.sleep(2000);
				} catch(InterruptedException ex) {}
				videoView.seekTo(savedPosition);
			}
			videoView.requestFocus();
			videoView.start();
			videoView.setVisibility(View.VISIBLE);
			videoView.setOnInfoListener(infoListener);
			videoView.setOnErrorListener(new VideoErrorListener(this));
			videoView.setOnCompletionListener(new VideoCompletionListener(this));
		}
	}
	/**
	 * Back and the home button both set exiting before showExitDialog, so the pause that comes
	 * with finishing is not handled as an interruption.
	 */
	@Override
	public void onBackPressed() {
		exiting=true;
		showExitDialog();
	}

	@SuppressLint({"InlinedApi", "NewApi"})
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Window features must be requested before setContentView, so this order matters.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setContentView(R.layout.video);
		context=this;
		// Both settings are stored as text; a non-numeric value makes parseInt throw here.
		storageType=Integer.parseInt(Ayarlar.getSourceValue(this));
		speedIndex=Integer.parseInt(Ayarlar.SettingsFragment.getSpeedValue(this));
		if(speedIndex!=4){
			String[] hiz=getResources().getStringArray(R.array.ses_hiz);
			// Entry speedIndex-1 is read and its first three characters are parsed; for example,
			// text starting with "0.5" gives 0.5f. An entry shorter than three characters throws.
			String arrayString=hiz[speedIndex-1];
			CharSequence fixedString=arrayString.subSequence(0, 3);
			playbackSpeed=Float.parseFloat(fixedString.toString());
		}
		// A custom title layout is inflated into the support action bar, and its toolbar is titled
		// with the cuz string, a dash and the juz number, so juz 7 gives "<cuz>-7".
		actionBar=getSupportActionBar();
		if(actionBar!=null){
			((x0_2) getSupportActionBar()).e_3.b(ActionBar.DISPLAY_SHOW_CUSTOM);
			x0_2 decorBar=(x0_2) getSupportActionBar();
			View titleView=LayoutInflater.from(decorBar.c()).inflate(R.layout.custom_titlebar, decorBar.e_3.a, false);
			decorBar.e_3.a(titleView);
			actionBar.setDisplayHomeAsUpEnabled(true);
			ColorDrawable drawable=new ColorDrawable(getResources().getColor(R.color.colorPrimary));
			((x0_2) actionBar).d.setPrimaryBackground(drawable);
			((Toolbar) ((x0_2) actionBar).e_3.c.findViewById(R.id.toolbar)).setTitle(getResources().getString(R.string.cuz) + "-" +String.valueOf(juzNumber));
		}
		progressBar=(ProgressBar)findViewById(R.id.progrss);
		try{
			// Status bar coloring uses calls added in API 21, so older devices skip it; any
			// failure here is ignored.
			if(Build.VERSION.SDK_INT >= 21){
				Window window=getWindow();
				window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
			}
		}catch(Exception e){
		}
		wasPlaying=false;
		// Overlay shown while paused; it is built in code and added to rlt_root, and clicks on it
		// go to VideoResumeListener.
		pauseText=new TextView(this);
		pauseText.setText(getResources().getString(R.string.pause));
		pauseText.setVisibility(View.VISIBLE);
		pauseText.setVisibility(View.GONE);
		pauseText.setGravity(Gravity.CENTER);
		pauseText.setTextColor(Color.WHITE);
		// An alpha of 66 out of 255 keeps the dark backing mostly see-through over the video.
		pauseText.setBackgroundColor(Color.argb(66, 33, 33, 33));
		pauseText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 60);
		pauseText.setPadding(16,16,16,16);
		RelativeLayout viewGroup = (RelativeLayout)findViewById(R.id.rlt_root);
		viewGroup.addView(pauseText);
		centerPauseView();   
		pauseText.setOnClickListener(new VideoResumeListener(this));
		messageText=(TextView)findViewById(R.id.txt_mesaj);
		SharedPreferences pref=getSharedPreferences("Oku", Context.MODE_PRIVATE);
		// Uses the same file and key that savePosition writes, for example "Oku5" for juz 5; the
		// result is 0 when nothing is stored.
		savedPosition = pref.getInt("Oku"+String.valueOf(juzNumber), 0);
		// Name of the mark preference used by showExitDialog; ResetProgressDialogListener zeroes
		// the same names, cuz1 to cuz30.
		prefsName="cuz"+juzNumber;
		fileName=juzNumber+".mp4";
		videoPath = AnaMenu.dataDirectory+"cuz/" + fileName;
		File file=new File(videoPath);
		boolean exists=file.exists();
		isLoading=true;
		// The view and controller are prepared here, but nothing plays until startVideo runs from
		// the menu.
		videoView = (CustomVideoView)findViewById(R.id.video);
		mediaController=new MediaController(this);
		videoView.setPlayPauseListener(new VideoPlaybackListener(this));
		infoListener = new VideoInfoListener(this);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_video, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Home behaves like back, and the video_baslat item starts or restarts playback.
		if (item.getItemId() == android.R.id.home) {
			exiting=true;
			showExitDialog();
			return true;
		}
		else if (item.getItemId()==R.id.video_baslat)
		{
			startVideo();
			return true;
		}
	    return super.onOptionsItemSelected(item);
	}
	
	/**
	 * If playback is running when the activity pauses, the position is saved, the video is hidden
	 * behind the pause overlay and paused, and wasPlaying is set for onResume.
	 */
	@Override
	public void onPause()
	{
		super.onPause();
		if(!exiting){
			if((videoView!=null) && (videoView.isPlaying())){
				savePosition();
				wasPlaying=true;
				videoView.setVisibility(View.GONE);
				pauseText.setVisibility(View.VISIBLE);
				videoView.pause();
			}
		}
	}
	@Override
	public void onResume()
	{
		// After an interruption, the overlay stays visible and the flag is cleared; playback is
		// not restarted here.
		super.onResume();
		if(!exiting){
			if(wasPlaying){
				pauseText.setVisibility(View.VISIBLE);
				wasPlaying=false;
			}
		}
	}
}
