/*
 * Shows a screen listing juz files in two sections: those already in the data directory and those
 * still available, and lets the user download, remove or pick the active one. onCreate decides
 * which ads to load from a counter that rises on each opening, then wires the list and starts
 * TranslationListLoader. refreshList rebuilds the whole display list and does nothing until
 * translations has been set through setTranslations. Dialogs, clicks, ad callbacks and downloads
 * are handled by helper classes that reach this activity's private state only through the static
 * accessors at the end. The chosen file name is kept in shared preferences under
 * activeTranslation.
 */
package uyg.kuranhatmiseriffree.com;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.meldador.ads.Banner;

import ads.Interstitial;

import app.fenmevio.ui.DeleteTranslationListener;
import app.fenmevio.ui.DismissDialogListener;
import app.fenmevio.ui.BannerAdErrorListener;
import app.fenmevio.ui.BannerAdListener;
import app.fenmevio.ui.InterstitialAdErrorListener;
import app.fenmevio.ui.InterstitialRetryListener;
import app.fenmevio.ui.TranslationListAdapter;
import app.fenmevio.ui.TranslationListLoader;
import app.fenmevio.ui.TranslationItem;
import app.fenmevio.ui.TranslationManagerAdShower;
import app.fenmevio.ui.TranslationManagerDismissListener;
import app.fenmevio.ui.TranslationManagerDownloadListener;
import app.fenmevio.ui.TranslationManagerItemClickListener;

import f.h_2;
import androidx.appcompat.app.AlertDialog;

import broadcast.LocalBroadcastRegistry;
import broadcast.ReceiverRecord;

import request.AdPlacementRequest;

import callback.TranslationListener;

import state.AppState;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uyg.kuranhatmiseriffree.com.srv.DefaultDownloadReceiver;

public class TranslationManagerActivity extends BaseActivity implements TranslationListener {
	
	/**
	 * Static, so one value is shared by every instance of this screen.
	 */
	public static String pendingMessage;
	static {
		pendingMessage = "";
	}

	private ListView translationList;
	/**
	 * Number of downloaded items found by the last refreshList, not counting the header row;
	 * selectTranslation uses it as a loop bound over displayedItems.
	 */
	private int downloadedCount;

	private TranslationListAdapter adapter;

	private List<TranslationItem> translations;
	/**
	 * The list last given to the adapter, header rows included, so its positions match adapter
	 * positions; it stays null until refreshList has run with translations set.
	 */
	private List<TranslationItem> displayedItems;

	private SharedPreferences preferences;
	/**
	 * Set from outside through setDownloadReceiver; onPause unregisters it and sets it back to
	 * null.
	 */
	private DefaultDownloadReceiver downloadReceiver = null;

	private TextView messageArea;

	// Variable for Active Translation:
	private String activeTranslation;
	
	
	/**
	 * The static interstitialAd is replaced each time a load method runs on any instance.
	 */
	private LinearLayout adContainer;
	private AdView bannerAdView;
	private static InterstitialAd interstitialAd = null;
	private Interstitial nativeAd = null;
	/**
	 * These flags record which ad kind was chosen for this opening. Helper listeners read them
	 * through the accessors, and the native and interstitial load methods check them before
	 * falling back to each other.
	 */
	private boolean bannerAdEnabled = false;
	private boolean fbBannerEnabled = false;
	private boolean nativeAdEnabled = false;
	private boolean interstitialAdEnabled = false;
	/**
	 * Set first thing in onDestroy and read by helpers through isActivityDestroyed.
	 */
	private boolean activityDestroyed = false;
	/**
	 * Counter key kept in AppState; it is increased once per onCreate, and only while ads are
	 * enabled.
	 */
	private static String adConfigKey = "reklam_FileDownn";
	
	// *************************************************************************
	// Called at the very beginning of the lifecycle of an Activity.
	@Override
	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final Window win = getWindow();
		win.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// requestWindowFeature has to come before setContentView, because Android rejects feature
		// requests once content has been added.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);

		setTitle(R.string.dosya);
		setContentView(R.layout.translation_manager);
		setToolbarTitle(2);
		
		adContainer = (LinearLayout) findViewById(R.id.reklam);
		LinearLayout topBar_tmp = (LinearLayout) findViewById(R.id.buttonLayout_tmp);
		
		// With ads off, all four flags keep their false defaults and no ad is loaded.
		if (!AnaMenu.configManager.isAdsEnabled()){
			adContainer.setVisibility(LinearLayout.GONE);
			topBar_tmp.setVisibility(LinearLayout.GONE);
		}
		else{
			// The counter is increased before it is read, so the value used below already counts
			// this opening.
			AppState.increaseCounter(adConfigKey);
			bannerAdEnabled = false;
			fbBannerEnabled = false;
			nativeAdEnabled = false;
			interstitialAdEnabled = false;
			// The count was just increased, so consecutive screen openings alternate banners: an
			// even count gives 0 (Meldador), an odd count gives 1 (Facebook). Count 7 gives 1, a
			// Facebook banner.
			long secenek2 = AppState.getCounter(adConfigKey) % 2;
			// These overrides must run in this order. A disabled Meldador banner forces Facebook,
			// a disabled Facebook banner forces Meldador, and the last check turns "both disabled"
			// into 2, which hides the ad area.
			if(AppState.meldadorBanner.equals("0")){
				secenek2 = 1;
			}
			if(AppState.facebookBanner.equals("0")){
				secenek2 = 0;
			}
			if(AppState.meldadorBanner.equals("0") && AppState.facebookBanner.equals("0")){
				secenek2 = 2;
			}
			if(AppState.meldadorBanner.equals("1") || AppState.facebookBanner.equals("1")){
				
			}
			
			if(secenek2 == 0){
				// loadMeldadorBanner handles its own failures; this try only catches what escapes
				// it.
				try{
					bannerAdEnabled = true;
					loadMeldadorBanner(false);
				}
				catch(Exception e){
					
				}
			}
			else if(secenek2 == 1 ){
				fbBannerEnabled = true;
				loadFacebookBanner(false);
			}
			else{
				adContainer.setVisibility(LinearLayout.GONE);
				topBar_tmp.setVisibility(LinearLayout.GONE);
			}
			
			// The interstitial choice uses the same parity and override order as the banner
			// choice, then thins it further. Count 6 gives parity 0, and 6 % 3 == 0, so the native
			// ad loads. Count 5 gives 1, and 5 % 5 == 0, so the Facebook interstitial loads. Count
			// 4 gives 0, but 4 % 3 == 1, so neither loads.
			long reklamSayac = AppState.getCounter(adConfigKey) % 2;
			if(AppState.meldadorInterstitial.equals("0")){
				reklamSayac = 1;
			}
			if(AppState.facebookInterstitial.equals("0")){
				reklamSayac = 0;
			}
			if(AppState.meldadorInterstitial.equals("0") && AppState.facebookInterstitial.equals("0")){
				reklamSayac = 2;
			}
			if(reklamSayac == 0){
				try{
					if(AppState.getCounter(adConfigKey) % 3 == 0){
						nativeAdEnabled = true;
						loadNativeAd(false);
					}
				}
				catch(Exception e){
					
				}
			}
			else if(reklamSayac == 1 ){
				if(AppState.getCounter(adConfigKey) % 5 == 0){
					interstitialAdEnabled = true;
					tryInterstitial(false);
				}
			}
	}

		// The list is set up whether or not ads are enabled.
		translationList = (ListView) findViewById(R.id.translation_list);
		// The adapter starts with no items; refreshList supplies them.
		adapter = new TranslationListAdapter(this, this, null);
		translationList.setAdapter(adapter);

		messageArea = (TextView) findViewById(R.id.message_area);

		translationList.setOnItemClickListener(new TranslationManagerItemClickListener(this));

		setDisplayHomeEnabled(true);

		// refreshList reads this field, so it is assigned before the loader is started.
		this.preferences = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());

		// Until translations is set, refreshList returns without touching the adapter, so the list
		// stays empty.
		new TranslationListLoader(this).execute();
	} // onCreate

	
	// Called right before your activity gets destroyed.
	@Override
	public void onDestroy() {

		// Set before teardown, so helpers that check isActivityDestroyed see it even if a destroy
		// call below throws.
		activityDestroyed = true;
		
		try{
			// The field is static, so destroying and nulling it here also affects any other live
			// instance that uses it.
			if(interstitialAd != null){
				interstitialAd.destroy();
				interstitialAd = null;
			}
			if(bannerAdView != null){
				bannerAdView.destroy();
			}
		}
		catch (Exception e){
			
		}
		// Called outside the try, so the superclass teardown runs even when ad cleanup throws.
		super.onDestroy();
	} // onDestroy

	// ******************** OPTION MENU **********************

	// Called when options item is selected.
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// The toolbar Up button simply closes this screen.
				finish();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		} // switch
	} // onOptListener

	// ********************* HELPER *************************************

	// Runs the delayed task after 7.5 seconds.
	private void scheduleRefresh() {
		// new Handler() binds to the calling thread's Looper, so this must be called from a thread
		// that has one, such as the main thread.
		final Handler h = new Handler();
		h.postDelayed(new TranslationManagerAdShower(this), 7500);
	}

	private void tryInterstitial(boolean loadedShow) {
		try{
			// Exceptions are swallowed; loadFacebookInterstitial already applies its own fallback
			// inside.
			loadFacebookInterstitial(loadedShow);
		}
		catch(Exception e){
			
		}
	}
	
	@Override
	public void onItemChanged(int position) {

	}

	@Override
	public void onListChanged() {
		// Any list change reported through TranslationListener rebuilds the whole display list
		// from the file system.
		refreshList();
	}

	private void confirmDownload(int position) {
		
		// Nothing is loaded yet, so the tap is ignored.
		if (displayedItems == null || adapter == null) {
			return;
		}
		// *******************************************************
		// AlertBuilder for reacting to yes/no choice.
		// *******************************************************

		final TranslationItem trItem = (TranslationItem) adapter
				.getItem(position);

		if (trItem == null) {
			return;
		}
		// Tapping an already downloaded item opens no dialog here.
		if (trItem.downloaded) {
			return;
		} else {

			// The label is the item's own juz number, as in the list.
			String cuz_mesaji = getResources().getString(
					R.string.cuz)
					+ "-"
					+ (trItem.index + 1)
					+ " "
					+ getResources().getString(R.string.kota);
			final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this, R.style.MyDialogTheme).setTitle(
					getResources().getString(R.string.dikkat));
			alertBuilder.a.g = cuz_mesaji;
			// The positive button hands both the activity and the item to
			// TranslationManagerDownloadListener.
			alertBuilder.setPositiveButton(
					getResources().getString(R.string.dosya_indir),
					new TranslationManagerDownloadListener(this, trItem));
			
			alertBuilder.setNegativeButton(R.string.cancel,
					new TranslationManagerDismissListener(this));
			
			alertBuilder.create().show();
		}
	}
	
	private void refreshList() {

		// The preference is reread on every rebuild, so a choice saved elsewhere is picked up.
		activeTranslation = preferences.getString("activeTranslation", null);

		if (translations == null) { // quick exit condition
			return;
		}

		List<TranslationItem> downloadedItems = new ArrayList<TranslationItem>();
		List<TranslationItem> notDownloadedItems = new ArrayList<TranslationItem>();

		String transDirPathStr = AnaMenu.dataDirectory + "cuz/";
		TranslationItem trItem;
		for (int i = 0, n = translations.size(); i < n; i++) {

			trItem = translations.get(i);
			// Whether a file exists is the only thing that decides the downloaded flag.
			File transFile = new File(
					transDirPathStr + File.separator + trItem.fileName);

			trItem.downloaded = transFile.exists();
			if (trItem.downloaded) {
				downloadedItems.add(trItem);
			} else {
				notDownloadedItems.add(trItem);
			}
		} // for next

		// bundle:
		List<TranslationItem> itemList = new ArrayList<TranslationItem>();

		// The resulting order is a header, the downloaded items, a second header, then the rest.
		// With A and C present and B missing, it is [header, A, C, header, B] and downloadedCount
		// is 2.
		TranslationItem downItem = new TranslationItem(
				getString(R.string.downloaded_translations));
		downItem.selected = true;
		itemList.add(downItem);
		downloadedCount = downloadedItems.size();
		boolean activeFound = false;
		for (TranslationItem tri : downloadedItems) { // insert downloaded items
			if (activeTranslation != null
					&& activeTranslation.equals(tri.fileName)) {
				tri.active = true;
				activeFound = true;
			} else {
				tri.active = false;
			}

			itemList.add(tri);

		} // for next

		// Eðer downloaded listesinde seçim yoksa ilk öðeyi aktif edelim....
		// A saved choice whose file is gone counts as no choice.
		if (downloadedCount > 0 && !activeFound) {
			// Index 1 is the first downloaded item because the header sits at index 0. commit
			// writes synchronously, so the next read of the key sees this choice.
			itemList.get(1).active = true;
			activeTranslation = itemList.get(1).fileName;
			preferences.edit().putString("activeTranslation", activeTranslation)
					.commit();
		}

		// add available translations
		TranslationItem availItem = new TranslationItem(
				getString(R.string.available_translations));
		// The available header is added even when every item is already downloaded.
		availItem.selected = true;
		itemList.add(availItem);
		for (TranslationItem tri : notDownloadedItems) { // insert not
															// downloaded
															// items
			itemList.add(tri);
		} // for next

		// Both references point to the same list, so positions in displayedItems match what the
		// adapter shows.
		displayedItems = itemList;
		adapter.setItems(itemList);
		adapter.notifyDataSetChanged();
	} // refreshList

	@Override
	public void onPause() {

		if (downloadReceiver != null) {
			// The receiver is detached from the activity and its dialog cleared before it is
			// unregistered, so it no longer touches a paused screen.
			downloadReceiver.setActivity(null);
			downloadReceiver.clearDialog();

			// Unregister the receiver from the local broadcast manager.
			final LocalBroadcastRegistry manager = LocalBroadcastRegistry.getInstance(this);
			// Under the manager's lock, this drops the receiver's own entries, marks each one with
			// dead = true, and removes its entries from every per-action list. An action key is
			// dropped once its list becomes empty.
			synchronized (manager.receivers) {
				ArrayList<ReceiverRecord> receivers = manager.receivers
						.remove(downloadReceiver);
				if (receivers != null) {
					for (int i = receivers.size() - 1; i >= 0; i--) {
						ReceiverRecord entry = receivers.get(i);
						entry.dead = true;
						for (int j = 0; j < entry.filter.countActions(); j++) {
							String action = entry.filter.getAction(j);
							ArrayList<ReceiverRecord> entries = manager.actions
									.get(action);
							if (entries != null) {
								// The loop runs backwards so that remove(k) does not shift entries
								// that have not been visited yet.
								for (int k = entries.size() - 1; k >= 0; k--) {
									ReceiverRecord e = entries.get(k);
									if (e.receiver == downloadReceiver) {
										e.dead = true;
										entries.remove(k);
									}
								}

								if (entries.size() <= 0) {
									manager.actions.remove(action);
								}
							}
						}
					}
				}
			}

			// Nulling the field makes a second onPause a no-op; a new receiver has to be attached
			// through setDownloadReceiver.
			downloadReceiver = null;
		}
		super.onPause();
	}

	private void loadFacebookInterstitial(boolean yedekReklamModu) {
	    
		try {

			interstitialAd = new InterstitialAd(this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
			
			AdSettings.addTestDevice("YOUR_FB_TEST_DEVICE_ID");
            // now we can set an interstitial ad listener
            InterstitialAdErrorListener listener = new InterstitialAdErrorListener(this, yedekReklamModu);
            
            // The listener receives yedekReklamModu, so its error path knows whether this load was
            // already a fallback.
            interstitialAd.loadAd(
            		interstitialAd.buildLoadAdConfig()
            		.withAdListener(listener)
            		.build());
			
			
		}
		catch(Exception e){
			// Falls back only when the native ad was chosen and this is not already a fallback.
			// Because loadNativeAd's own fallback passes true, the two can't keep calling each
			// other.
			if(nativeAdEnabled && !yedekReklamModu){
				loadNativeAd(true);
			}
		}
		
	}
	
	/**
	 * Public, unlike the other loaders; helpers reach it directly.
	 */
	public void loadFacebookBanner (boolean yedekReklamModu) {
		
		try{
		    // Instantiate an AdView view
		    bannerAdView = new AdView(this, "YOUR_FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
		    // Find the Ad Container
		    adContainer.removeAllViews();
		    // removeAllViews runs first, so the container never holds more than one banner.
		    adContainer.addView(bannerAdView);
		    AdSettings.addTestDevice("YOUR_FB_TEST_DEVICE_ID"); // Test cihaz ID'si
		    // Request an ad
			
		    BannerAdErrorListener listener = new BannerAdErrorListener(this, yedekReklamModu);
		    
            bannerAdView.loadAd(bannerAdView.buildLoadAdConfig().withAdListener(listener).build());
		}
		catch(Exception e){
			// The fallback is called with yedekReklamModu true, and loadMeldadorBanner never falls
			// back again in that mode, so two failing networks can't call each other endlessly.
			loadMeldadorBanner(true);
		}
	}
	
	private void loadNativeAd(boolean yedekReklamModu){
		try{
			nativeAd = new Interstitial(this);
			List<String> testDevices = new ArrayList<String>();
			testDevices.add("YOUR_TEST_DEVICE_HASH");

			List<String> deviceIds = new ArrayList<String>();
			deviceIds.clear();
			deviceIds.addAll(testDevices);
			AdPlacementRequest request = 
					new AdPlacementRequest("000000000000001_000000000000006", deviceIds);
			// This second construction replaces the plain one above; getNativeAd returns this
			// configured object with its request and retry listener.
			nativeAd = new Interstitial(this,request,new InterstitialRetryListener(this, yedekReklamModu));
			
		}catch(Exception e){
			// Mirrors loadFacebookInterstitial: it falls back only when the interstitial was
			// chosen and this is the first attempt, and the fallback passes true so it can't loop.
			if(interstitialAdEnabled && !yedekReklamModu){
				tryInterstitial(true);
			}
		}
			
	}
	
	private void loadMeldadorBanner(boolean yedekReklamModu){
		try{
			Banner bnn = new Banner(this);  
			
			List<String> testDevices = new ArrayList<String>();
			testDevices.add("YOUR_TEST_DEVICE_HASH");

			List<String> deviceIds = new ArrayList<String>();
			deviceIds.clear();
			deviceIds.addAll(testDevices);
			AdPlacementRequest request = 
			new AdPlacementRequest("000000000000001_000000000000005",deviceIds);
	
			bnn.setBannerAdListener(new BannerAdListener(this, yedekReklamModu));
			
			// The ad is requested before the view is attached; the container is cleared so only
			// this banner remains.
			bnn.loadAd(request);
			adContainer.removeAllViews();
	      	adContainer.addView(bnn);
			
		}
		catch(Exception e){
			// Only a first attempt falls back to Facebook; a failed fallback stops here.
			if(!yedekReklamModu){
				loadFacebookBanner(true);
			}
		}
	}
	
	private void confirmRemove(int position) {
	    
		if (displayedItems == null || adapter == null) {
			return;
		}
		
		// *******************************************************
		// AlertBuilder for reacting to yes/no choice.
		// *******************************************************

		final TranslationItem trItem = (TranslationItem) adapter
				.getItem(position);
        
		// The item's name fills the placeholder in remove_dlg_msg.
		final String removeMsg = String.format(getString(
				R.string.remove_dlg_msg), trItem.name);
		final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this, R.style.MyDialogTheme);
		final h_2 params = alertBuilder.a;
		params.e = params.a.getText(R.string.remove_dlg_title);
		params.g = removeMsg;
		// The positive button passes the item to DeleteTranslationListener; the negative one only
		// dismisses through DismissDialogListener.
		alertBuilder.setPositiveButton(
		R.string.remove_button,
		new DeleteTranslationListener(this, trItem))
		.setNegativeButton(R.string.cancel,
				new DismissDialogListener(this));
		alertBuilder.create().show();
	} // confirmRemove

	private void selectTranslation(int position) {

		if (displayedItems == null || adapter == null) {
			return;
		}
		TranslationItem trItem = (TranslationItem) adapter.getItem(position);
		// The old active flags are cleared only when a choice was already known.
		if (activeTranslation != null) {
			for (int i = 0; i < downloadedCount; i++) {
				TranslationItem ti = displayedItems.get(i);
				if (ti.active == true) {
					ti.active = false;
				}
			}
		}
		// Yeni active öðeyi deðiþtir:
		trItem.active = true;
		// The choice is stored before refreshList, which rereads the key and recomputes every
		// downloaded item's active flag. If the chosen file is not among the downloaded ones,
		// refreshList falls back to the first downloaded item.
		preferences.edit().putString("activeTranslation", trItem.fileName)
				.commit();
		activeTranslation = trItem.fileName;
		refreshList();
	}

	// Accessors used by the helper classes of this screen.

	public static TranslationListAdapter getAdapter(TranslationManagerActivity activity) {
		// Static accessors take the activity as an argument, so helper classes can reach its
		// private fields and methods.
		return activity.adapter;
	}

	public static void showDownloadDialog(TranslationManagerActivity activity, int position) {
		activity.confirmDownload(position);
	}

	public static void activateTranslation(TranslationManagerActivity activity, int position) {
		activity.selectTranslation(position);
	}

	public static void showRemoveDialog(TranslationManagerActivity activity, int position) {
		activity.confirmRemove(position);
	}

	public static boolean isFbBannerEnabled(TranslationManagerActivity activity) {
		return activity.fbBannerEnabled;
	}

	public static boolean isBannerAdEnabled(TranslationManagerActivity activity) {
		return activity.bannerAdEnabled;
	}

	public static void startMeldadorBanner(TranslationManagerActivity activity, boolean yedekReklamModu) {
		activity.loadMeldadorBanner(yedekReklamModu);
	}

	public static boolean isInterstitialAdEnabled(TranslationManagerActivity activity) {
		return activity.interstitialAdEnabled;
	}

	public static void startInterstitial(TranslationManagerActivity activity, boolean loadedShow) {
		activity.tryInterstitial(loadedShow);
	}

	public static boolean isActivityDestroyed(TranslationManagerActivity activity) {
		return activity.activityDestroyed;
	}

	public static Interstitial getNativeAd(TranslationManagerActivity activity) {
		return activity.nativeAd;
	}

	public static boolean isNativeAdEnabled(TranslationManagerActivity activity) {
		return activity.nativeAdEnabled;
	}

	public static void startNativeAd(TranslationManagerActivity activity, boolean yedekReklamModu) {
		activity.loadNativeAd(yedekReklamModu);
	}

	public static void startRefreshTimer(TranslationManagerActivity activity) {
		activity.scheduleRefresh();
	}

	public static InterstitialAd getInterstitialAd() {
		// Returns the static ad shared by all instances; it is null before any load and after
		// onDestroy.
		return interstitialAd;
	}

	public static List<TranslationItem> getTranslations(TranslationManagerActivity activity) {
		return activity.translations;
	}

	public static List<TranslationItem> setTranslations(TranslationManagerActivity activity, List<TranslationItem> items) {
		activity.translations = items;
		// Returns the list it stored.
		return items;
	}

	public static TextView getMessageArea(TranslationManagerActivity activity) {
		return activity.messageArea;
	}

	public static ListView getTranslationList(TranslationManagerActivity activity) {
		return activity.translationList;
	}

	public static void updateList(TranslationManagerActivity activity) {
		// Same rebuild as onListChanged, for helpers that hold only the activity.
		activity.refreshList();
	}

	public static DefaultDownloadReceiver getDownloadReceiver(TranslationManagerActivity activity) {
		return activity.downloadReceiver;
	}

	public static DefaultDownloadReceiver setDownloadReceiver(TranslationManagerActivity activity, DefaultDownloadReceiver receiver) {
		activity.downloadReceiver = receiver;
		// Returns the receiver it stored; onPause later unregisters it.
		return receiver;
	}

	public static String setActiveTranslation(TranslationManagerActivity activity, String fileName) {
		// Changes only the field, not the saved preference; the next refreshList rereads the
		// preference and overwrites this value.
		activity.activeTranslation = fileName;
		return fileName;
	}

	public static SharedPreferences getSharedPrefs(TranslationManagerActivity activity) {
		return activity.preferences;
	}
	
}
