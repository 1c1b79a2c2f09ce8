/*
 * Hosts the Cocos2d-x game activity and the helper methods around it: it loads the native library,
 * opens store pages, links and mail, builds folders on external storage, and shows banner and
 * interstitial ads. The ad flags live in one GameSettings object (adState), which whichever method
 * needs it first creates. Ad listeners report back through handleAdLoaded, handleAdFailedToLoad
 * and reloadAd, which update those flags and tell the native side through LDJniHelper and
 * runnables posted to the GL thread. Umeng online config drives a forced-update dialog and a
 * one-time promotion dialog. Lifecycle callbacks forward to the ad, SDK and service managers, and
 * activity results go to billing first.
 */
package com.belvirex.FruitSlots;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.io.File;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONObject;

public class FruitSlots extends Cocos2dxActivity {
	static {
		// Loaded in the static initializer, so the native symbols exist before any instance method
		// of this class runs.
		System.loadLibrary("cocos2dcpp");
	}
	
	public static FruitSlots getInstance() {
		// The cast holds only while the context kept by Cocos2dxActivity is this activity; any
		// other context type would throw ClassCastException here.
		return (FruitSlots) getContext();
	}
    
    public void openMoreApps() {
    	// Any failure, such as no app able to view the link, is swallowed and nothing is shown.
    	try {
    		Uri uri = Uri.parse("http://moreapps.example/android/More.htm");
    		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    		startActivity(intent);
    	} catch(Exception e) {
    	}
    }
    
    // ========== Utility ========== //
    
    public static boolean isPackageInstalled(String packagename) {
    	// Stays false for a null name, for a failed package query, and when no installed package
    	// matches by exact string equality.
    	boolean installed = false;
    	try {
    		if (packagename != null) {
		    	PackageManager pm = getContext().getPackageManager();
				List<PackageInfo> packages = pm.getInstalledPackages(0);
				if (packages != null) {
					// Linear scan over every installed package, stopping at the first match.
					for (int i = 0; i < packages.size(); i++) {
						PackageInfo packageInfo = packages.get(i);
						if (packageInfo.packageName.equals(packagename)) {
							installed = true;
							break;
						}
					}
				}
    		}
    	} catch (Exception e) {
    	}
    	return installed;
 	}
    
    public void openMarketPage(String packagename) {
    	try {
    		// The market scheme is tried first. If no store app can resolve it, startActivity
    		// throws and the web store URL below is tried instead.
    		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packagename));
    		startActivity(intent);
    	} catch (Exception e) {
    		try {
    			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packagename));
    			startActivity(intent);
    		} catch (Exception e1) {
    		}
    	}
    }
	
	public void showAlert(String title, String message, String buttonTitle) {
		new AlertDialog.Builder(FruitSlots.getInstance())
		.setTitle(title)
		.setMessage(message)
		.setPositiveButton(buttonTitle, null)
		.create()
		.show();
	}
	
	public String getAppLabel() {
		String label = null;
		try {
			// Returns null when the package lookup or label load fails; getDownloadDir then builds
			// its path with that value.
			label = getPackageManager().getPackageInfo(getApplication().getPackageName(), 0).applicationInfo.loadLabel(this.getPackageManager()).toString();
		} catch (Exception e) {
		}
		return label;
	}
	
	/**
	 * Overrides the activity's own package name lookup, so every caller on this activity gets the
	 * value read back from PackageInfo, or null if that lookup throws. The share path, the kit
	 * path and the rating links all concatenate this value.
	 */
	@Override
    public String getPackageName() {
    	String packageName = null;
    	try {
    		packageName = getPackageManager().getPackageInfo(getApplication().getPackageName(), 0).packageName;
    	} catch (Exception e) {
    	}
        return packageName;
    }
	
	public String getVersionName() {
		String version = null;
		try {
			version = getPackageManager().getPackageInfo(getApplication().getPackageName(), 0).versionName;
		} catch (Exception e) {
		}
		return version;
	}
	
	public String getShareImagePath() {
		// For package "p" this gives "<external storage>/gamestudio/p", and the result is
		// ".../gamestudio/p/share.jpg". The path is returned even when mkdirs fails.
		String dirname = Environment.getExternalStorageDirectory().getAbsolutePath() + "/gamestudio/" + getPackageName();
		File dir = new File(dirname);
		try {
			dir.mkdirs();
		} catch (Exception e) {
		}
		return dirname + "/" + "share.jpg";
	}
	
	public String getDownloadDir() {
		// Keyed by the app label, not the package name, so it lands in a different folder from
		// getShareImagePath under the same gamestudio root.
		String dirname = Environment.getExternalStorageDirectory().getAbsolutePath() + "/gamestudio/" + getAppLabel();
		File dir = new File(dirname);
		try {
			dir.mkdirs();
		} catch (Exception e) {
		}
		return dir.getAbsolutePath();
	}
	
	public String getAdKitDir() {
		// Same root as getShareImagePath with an extra "/LDAdKit" level; mkdirs creates any
		// missing parents.
		String dirname = Environment.getExternalStorageDirectory().getAbsolutePath() + "/gamestudio/" + getPackageName() + "/LDAdKit";
		File dir = new File(dirname);
		try {
			dir.mkdirs();
		} catch (Exception e) {
		}
		return dirname;
	}
	
	public void showToast(String message) {
	    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
	
	public void initAdsAndLoad() {
		try {
			// AdConfig must be initialized before loadInterstitial reads the interstitial unit id
			// from it.
			AdConfig.getInstance().initialize(this);
			loadInterstitial();
		} catch (Exception e) {
		}
	}
	
	public void initAdKit() {
		try {
			AdConfig.getInstance().initialize(this);
			
			if (adState == null) {
				adState = new GameSettings();
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * The interstitial object is created once. Requests are gated by the load-allowed flag: it is
	 * cleared just before loadAd, and handleAdLoaded or handleAdFailedToLoad sets it again, so
	 * calls made while a request is pending send nothing new.
	 */
	public void loadInterstitial() {
		try {
			if (interstitialAd == null) {
				interstitialAd = new InterstitialAd(this);
				interstitialAd.setAdUnitId(AdConfig.getInstance().getInterstitialId());
				interstitialAd.setAdListener(new AdEventListener(this, AdEventListener.INTERSTITIAL));
			}
			
			if (adState == null) {
				adState = new GameSettings();
			}
			
			if (adState.isInterstitialLoadAllowed()) {
				// Cleared before the request so that a second call made before the listener
				// answers is skipped.
				adState.setInterstitialLoadAllowed(false);
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitialAd.loadAd(adRequest);
			}
		} catch (Exception e) {
		}
		
		try {
			// AdManager loads its own ads whether or not the interstitial step above threw.
			AdManager.getInstance().loadAds();
		} catch (Exception e) {
		}
	}
	
	/**
	 * A failure only reopens the load gate and retries nothing; the next loadInterstitial call
	 * sends the request again. The error code is not used.
	 */
	public void handleAdFailedToLoad(int event, int errorCode) {
		if (event == AdEventListener.INTERSTITIAL) {
			if (adState == null) {
				adState = new GameSettings();
			}
				
			adState.setInterstitialLoadAllowed(true);
		}
	}
	
	/**
	 * Unlike loadInterstitial, this ignores the load gate and always asks for a new interstitial,
	 * closing the gate first. Any exception from the request is ignored.
	 */
	public void reloadAd(int event) {
		if (event == AdEventListener.INTERSTITIAL) {
			if (adState == null) {
				adState = new GameSettings();
			}
			
			adState.setInterstitialLoadAllowed(false);
			try {
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitialAd.loadAd(adRequest);
			} catch (Exception e) {
			}
		}
	}
	
	public void handleAdLoaded(int event) {
		if (event == AdEventListener.BANNER) {
			if (adState == null) {
				adState = new GameSettings();
			}
			
			adState.setBannerLoaded(true);
			
			// The smart banner height in pixels goes to the native side together with the stored
			// banner y.
			float height = AdSize.SMART_BANNER.getHeightInPixels(this);
			LDJniHelper.setBannerAdHeightInternal(adState.getBannerPosition().y, height);
			
			// When the banner is not hidden, a banner load makes it count as visible and tells the
			// native side that it shows. GL work must be posted with runOnGLThread, not run on the UI
			// thread.
			if (!adState.isBannerHidden()) {
				if (!adState.isBannerVisible()) {
					adState.setBannerVisible(true);
				}
				FruitSlots.getInstance().runOnGLThread(new GLRunnableBanner(this));
			}
		} else if (event == AdEventListener.INTERSTITIAL) {
			if (adState == null) {
				adState = new GameSettings();
			}
				
			// The after-load flag set by showInterstitial(true) is consumed here: the ad shows at
			// once when it finishes loading. Otherwise the ready flag is set so canShowInterstitial
			// reports an ad ready for later.
			if (adState.isInterstitialAfterLoad()) {
				adState.setInterstitialAfterLoad(false);
				interstitialAd.show();
				adState.setInterstitialReady(false);
			} else {
				adState.setInterstitialReady(true);
			}
				
			// The gate reopens on both paths, so a later loadInterstitial may request again.
			adState.setInterstitialLoadAllowed(true);
		}
	}
	
	public void scheduleLocalNotification(double delay, String message) {
	}
	
	public void onIntegerEvent(int event) {
	}
	
	public void gameExit() {
	}
	
	public void cancelAllLocalNotifications() {
	}
	
	public void onUnusedEvent(int event) {
	}
	
	// ========== Umeng Online Config ========== //
	// Shows a non-cancelable update dialog when the online config announces a newer version code.
	private boolean checkForUpdate() {
		// Returns true only when the forced-update dialog was actually shown. Example: app
		// versionCode 10 with config {"English":{"UpdateVersionCode":12,"UpdateUrl":u}} gives 12 >
		// 10, so the dialog shows. If UpdateVersionCode is absent it defaults to the app's own
		// code, and since 10 > 10 is false no dialog shows.
		boolean isForceUpdate = false;
		
		try {
			boolean hasNewVersion = false;
			String url = null;
			String button = null;
			String title = null;
			String packageId = null;
			String message = null;
			
			// The static flag, shared with showInHouseAd, makes the online-config fetch get
			// requested only once per process, whichever method runs first.
			if (LDJniUmengHelper.didUpdateOnlineConfigParam == false) {
				MobclickAgent.updateOnlineConfig(this);
				LDJniUmengHelper.didUpdateOnlineConfigParam = true;
			}
			String key = "NewVersion";
			String params = MobclickAgent.getConfigParams(this, key);
			if (params != null && params.length() > 0) {
				int appVersionCode = getPackageManager().getPackageInfo(getApplication().getPackageName(), 0).versionCode;
				
				JSONObject json = new JSONObject(params);
				// Language code 2 selects the "Chinese" block; every other code uses "English". If
				// the chosen block is absent, hasNewVersion stays false.
				boolean isChineseLanguage = LDJniHelper.getCurrentLanguage() == 2;
				if (isChineseLanguage && json.has("Chinese")) {
					JSONObject chineseJson = json.getJSONObject("Chinese");
					if (chineseJson != null) {
						int updateVersionCode = 0;
						if (chineseJson.has("UpdateVersionCode")) {
							updateVersionCode = chineseJson.getInt("UpdateVersionCode");
						} else {
							updateVersionCode = appVersionCode;
						}
						
						if (updateVersionCode > appVersionCode) {
							if (chineseJson.has("UpdateUrl")) {
								url = chineseJson.getString("UpdateUrl");
							} else {
								url = null;
							}
							
							if (chineseJson.has("UpdatePackageId")) {
								packageId = chineseJson.getString("UpdatePackageId");
							} else {
								packageId = null;
							}
							
							button = "马上更新";
							title = "全新版本";
							message = null;
							if (chineseJson.has("UpdateContent")) {
								message = chineseJson.getString("UpdateContent");
							}
							if (message == null) {
								message = "发现全新版本，该版本已停止维护，强烈建议更新游戏获取最佳游戏体验，给您造成的不便，我们深表歉意。";
							}
							
							hasNewVersion = true;
						}
					}
				} else if (isChineseLanguage == false && json.has("English")) {
					JSONObject englishJson = json.getJSONObject("English");
					if (englishJson != null) {
						int updateVersionCode = 0;
						if (englishJson.has("UpdateVersionCode")) {
							updateVersionCode = englishJson.getInt("UpdateVersionCode");
						} else {
							updateVersionCode = appVersionCode;
						}
						
						if (updateVersionCode > appVersionCode) {
							if (englishJson.has("UpdateUrl")) {
								url = englishJson.getString("UpdateUrl");
							} else {
								url = null;
							}
							
							if (englishJson.has("UpdatePackageId")) {
								packageId = englishJson.getString("UpdatePackageId");
							} else {
								packageId = null;
							}
							
							button = "Update Now";
							title = "New Version";
							message = null;
							if (englishJson.has("UpdateContent")) {
								message = englishJson.getString("UpdateContent");
							}
							if (message == null) {
								message = "New version found, please update to latest version.";
							}
							
							hasNewVersion = true;
						}
					}
				}
			}
			
			// A newer version without an UpdateUrl shows nothing, and the method returns false.
			if (hasNewVersion && url != null) {
				Uri uri = Uri.parse(url);
				String packageIdCopy = new String(packageId);
				AlertDialog forceUpdateDialog = new AlertDialog
						.Builder(this)
						.setTitle(title)
						.setMessage(message)
						.setPositiveButton(button, new PlayButtonListener(this, packageIdCopy, uri))
						.setCancelable(false)
						.create();
				forceUpdateDialog.show();
				
				isForceUpdate = true;
			}
			
		} catch (Exception e) {
		}
		
		return isForceUpdate;
	}
	
	public void checkUmengUpdate() {
		// Umeng's own update check runs only when no forced dialog was shown. With auto popup off,
		// UpdateDialogListener receives the result instead of the SDK showing its own dialog.
		if (!this.checkForUpdate()) {
			UmengUpdateAgent.setUpdateAutoPopup(false);
			UmengUpdateAgent.setUpdateListener(new UpdateDialogListener(this));
			UmengUpdateAgent.update(this);
		}
	}
	
	// ========== In House Ads ========== //
	boolean inHouseAdShown = false;
	
	public void showInHouseAd() {
		if (inHouseAdShown) {
			return;
		}
		
		try {
			boolean isChineseLanguage = false;
			String btnCancel = null;
			String btnInstall = null;
			String title = null;
			String message = null;
			String packageId = null;
			String url = null;
			
			if (LDJniUmengHelper.didUpdateOnlineConfigParam == false) {
				MobclickAgent.updateOnlineConfig(this);
				LDJniUmengHelper.didUpdateOnlineConfigParam = true;
			}
			String key = "InHouseAd";
			String params = MobclickAgent.getConfigParams(this, key);
			
			if (params != null && params.length() > 0) {
				JSONObject json = new JSONObject(params);
				// Same language rule as checkForUpdate: code 2 picks the "Chinese" block.
				isChineseLanguage = LDJniHelper.getCurrentLanguage() == 2;
				
				if (isChineseLanguage && json.has("Chinese")) {
					JSONObject chineseJson = json.getJSONObject("Chinese");
					if (chineseJson != null) {
						
						if (chineseJson.has("PackageId")) {
							packageId = chineseJson.getString("PackageId");
						} else {
							packageId = null;
						}
						// Without a PackageId or a Url the promotion is dropped. Title, message
						// and button texts fall back to built-in defaults instead.
						if (packageId == null) {
							return;
						}
						
						if (chineseJson.has("Url")) {
							url = chineseJson.getString("Url");
						} else {
							url = null;
						}
						if (url == null) {
							return;
						}
						
						if (chineseJson.has("Title")) {
							title = chineseJson.getString("Title");
						} else {
							title = null;
						}
						if (title == null) {
							title = "推荐游戏";
						}
						
						if (chineseJson.has("Message")) {
							message = chineseJson.getString("Message");
						} else {
							message = null;
						}
						if (message == null) {
							message = "推荐新游戏！";
						}
						
						if (chineseJson.has("DownloadButton")) {
							btnInstall = chineseJson.getString("DownloadButton");
						} else {
							btnInstall = null;
						}
						if (btnInstall == null) {
							btnInstall = "立马下载";
						}
						
						if (chineseJson.has("CancelButton")) {
							btnCancel = chineseJson.getString("CancelButton");
						} else {
							btnCancel = null;
						}
						if (btnCancel == null) {
							btnCancel = "取消";
						}
					}
				} else if (isChineseLanguage == false && json.has("English")) {
					JSONObject englishJson = json.getJSONObject("English");
					if (englishJson != null) {
						if (englishJson.has("PackageId")) {
							packageId = englishJson.getString("PackageId");
						} else {
							packageId = null;
						}
						if (packageId == null) {
							return;
						}
						
						if (englishJson.has("Url")) {
							url = englishJson.getString("Url");
						} else {
							url = null;
						}
						if (url == null) {
							return;
						}
						
						if (englishJson.has("Title")) {
							title = englishJson.getString("Title");
						} else {
							title = null;
						}
						if (title == null) {
							title = "Featured Game";
						}
						
						if (englishJson.has("Message")) {
							message = englishJson.getString("Message");
						} else {
							message = null;
						}
						if (message == null) {
							message = "We have featured game for you\uff01";
						}
						
						if (englishJson.has("DownloadButton")) {
							btnInstall = englishJson.getString("DownloadButton");
						} else {
							btnInstall = null;
						}
						if (btnInstall == null) {
							btnInstall  = "Play Now";
						}
						
						if (englishJson.has("CancelButton")) {
							btnCancel = englishJson.getString("CancelButton");
						} else {
							btnCancel = null;
						}
						if (btnCancel == null){
							btnCancel  = "Cancel";
						}
					}
				}
				
				// The promotion is shown only when the promoted package is not installed on the
				// device.
				if (isPackageInstalled(packageId) == false) {
					final Uri uri = Uri.parse(url);
					AlertDialog inHouseAdDialog = new AlertDialog
							.Builder(this)
							.setTitle(title)
							.setMessage(message)
							.setPositiveButton(btnInstall, new PromoButtonListener(this, uri))
							.setNegativeButton(btnCancel, new CancelButtonListener(this))
							.setCancelable(false)
							.create();
					inHouseAdDialog.show();
					inHouseAdShown = true;
				}
			}
			
		} catch (Exception e) {
		}
	}
	
	/**
	 * Created lazily by whichever ad method first needs it, which is why nearly every ad method
	 * null-checks it before use.
	 */
	private GameSettings adState = null;
	
	/**
	 * Non-null exactly while a progress dialog is on screen; dismissProgress resets it so the next
	 * showProgress builds a new one.
	 */
	private ProgressDialog progressDialog = null;
	
	/**
	 * Created once by the first showBannerAt call, and destroyed and cleared in onDestroy.
	 */
	private AdView bannerAd = null;
	
	private InterstitialAd interstitialAd = null;
	
	/**
	 * With an interstitial object present, an ad flagged ready by handleAdLoaded counts as
	 * ready; otherwise readiness comes from AdManager. Any exception reports not ready.
	 */
	public boolean canShowInterstitial() {
		boolean canShow = false;
		try {
			if (interstitialAd == null) {
				canShow = AdManager.getInstance().isInterstitialReady();
			} else {
				if (adState != null && adState.isInterstitialReady() == true) {
					canShow = true;
				} else {
					canShow = AdManager.getInstance().isInterstitialReady();
				}
			}
		} catch (Exception e) {
			canShow = false;
		}
		return canShow;
	}
	
	/**
	 * Checks the SDK's own isLoaded state rather than the ready flag. Any miss starts
	 * loadInterstitial, which sends a request only if the load gate is open.
	 */
	public boolean showInterstitialIfLoaded() {
		boolean showed = false;
		
		if (interstitialAd == null) {
			showed = false;
		} else if (interstitialAd.isLoaded()) {
			interstitialAd.show();
			showed = true;
			
			if (adState != null) {
				adState.setInterstitialReady(false);
			}
			
		} else {
			showed = false;
		}
		
		if (!showed) {
			loadInterstitial();
		}
		
		return showed;
	}
	
	/**
	 * With no loaded ad, afterLoad is stored so handleAdLoaded can show the ad at once when it
	 * arrives; passing false cancels an earlier pending request. A loaded ad shows immediately and
	 * clears both flags.
	 */
	public void showInterstitial(boolean afterLoad) {
		if (interstitialAd == null || interstitialAd.isLoaded() == false) {
			if (adState == null) {
				adState = new GameSettings();
			}
			adState.setInterstitialAfterLoad(afterLoad);
			loadInterstitial();
		} else {
			interstitialAd.show();
			
			if (adState != null) {
				adState.setInterstitialAfterLoad(false);
				adState.setInterstitialReady(false);
			}
		}
	}
	
	public void showProgress(final String message) {
		// A call made while a dialog is already showing does nothing, including not updating the
		// message.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setCancelable(false);
			progressDialog.setMessage(message);
			progressDialog.show();
		}
	}
	
	public void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	
	public void showDefaultBanner() {
		// y of 0 places the banner at the top of the screen.
		showBanner(0);
	}
	
	public boolean isBannerVisible() {
		// The visible flag of the settings object holds the banner's visible state; hideBanner
		// clears it and showBannerAt/ad load set it.
		if (adState != null && adState.isBannerVisible() == true) {
			return true;
		}
		return false;
	}
	
	public void hideBanner() {
		if (adState == null) {
			adState = new GameSettings();
		}
		
		// Marks the banner hidden and requests a fresh banner load on the next show, via the reload
		// flag checked in showBannerAt.
		adState.setBannerVisible(false);
		adState.setBannerHidden(true);
		adState.setBannerReloadNeeded(true);
		
		if (bannerAd != null) {
			bannerAd.setVisibility(View.INVISIBLE);
		}
		
		FruitSlots.getInstance().runOnGLThread(new GLRunnableBannerDismiss(this));
	}
	
	public void showBanner(float y) {
		showBannerAt(0, y);
	}
	
	public void showBannerAtBottom() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Example: heightPixels 1920 with a 150-pixel smart banner gives y = 1770, so the banner's
		// lower edge meets the screen bottom.
		showBanner(metrics.heightPixels - AdSize.SMART_BANNER.getHeightInPixels(this));
	}
	
	/**
	 * The first call creates a full-window vertical container with id 1000 and pads its top by y
	 * to push the banner down. Later calls find the same container by that id and only change the
	 * padding. x moves nothing on screen; it is only stored.
	 */
	public void showBannerAt(float x, float y) {
		if (bannerAd == null) {
			LinearLayout bannerContainer = new LinearLayout(this);
			// This id must match the findViewById lookup in the else branch, or later
			// repositioning finds no container.
			bannerContainer.setId(1000);
			LinearLayout.LayoutParams parentLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
			bannerContainer.setOrientation(LinearLayout.VERTICAL);
			bannerContainer.setPadding(0, (int)y, 0, 0);
			addContentView(bannerContainer, parentLayoutParams);
			
			bannerAd = new AdView(this);
			bannerAd.setAdUnitId(AdConfig.getInstance().getBannerId());
			bannerAd.setAdSize(AdSize.SMART_BANNER);
			bannerAd.setAdListener(new AdEventListener(this, AdEventListener.BANNER));
			bannerAd.setBackgroundColor(Color.TRANSPARENT);
			bannerContainer.addView(bannerAd);
		} else {
			LinearLayout bannerContainer = findViewById(1000);
			if (bannerContainer != null) {
				bannerContainer.setPadding(0, (int)y, 0, 0);
			}
		}	
		bannerAd.setVisibility(View.VISIBLE);
		
		if (adState == null) {
			adState = new GameSettings();
		}
		adState.setBannerHidden(false);
		// The loaded flag means a banner has loaded before. Visibility is then reported at once,
		// and the native height is updated only when y differs from the stored position.
		if (adState.isBannerLoaded()) {
			adState.setBannerVisible(true);
			// The comparison runs before setBannerPosition below, so it compares against the
			// previous call's y; reordering these steps would make it always equal.
			if (adState.getBannerPosition().y != y) {
				LDJniHelper.setBannerAdHeightInternal(y, AdSize.SMART_BANNER.getHeightInPixels(this));
			}
			FruitSlots.getInstance().runOnGLThread(new GLRunnableBanner(this));
		}
			
		try {
			adState.setBannerPosition(new Point((int)x, (int)y));
			adState.setDesignSize(new Point((int)x, (int)y));
			
			// A banner request goes out when nothing has loaded yet or when hideBanner asked for a
			// fresh one. The reload flag is cleared first so that only one request is sent.
			if (!adState.isBannerLoaded() || adState.isBannerReloadNeeded()) {
				adState.setBannerReloadNeeded(false);
				AdRequest adRequest = new AdRequest.Builder().build();
				bannerAd.loadAd(adRequest);
			}
		} catch (Exception e) {
		}
	}
	
	public void sendFeedbackEmail(String to, String subject, String textMessage, String title) {
		try {
			// The device details are appended directly after textMessage. Example: "Hi\n" becomes
			// "Hi\nPhone: <model>\nOS Version: <sdk>,<release>", so the caller's text needs its
			// own trailing newline.
			String message = textMessage + "Phone: " + android.os.Build.MODEL + "\n" + "OS Version: " + android.os.Build.VERSION.SDK_INT + "," + android.os.Build.VERSION.RELEASE;
			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND); 
			emailIntent.setType("plain/text");
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {to}); 
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, message); 
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject); 
			// The chooser uses title as its heading; a failure, such as no app able to send, is
			// ignored.
			startActivity(Intent.createChooser(emailIntent, title));
		} catch (Exception e) {
		}
	}
	
	public void openUrl(String urlString) {
		try {
			Uri uri = Uri.parse(urlString);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		} catch (Exception e) {
		}
	}
	
	public void openAppStoreRating() {
		try {
			// Uses the overridden getPackageName above and has the same market-then-web fallback
			// as openMarketPage.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + FruitSlots.getInstance().getPackageName())));
		} catch (Exception e) {
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + FruitSlots.getInstance().getPackageName())));
			} catch (Exception e2) {
			}
		}
	}
	
	public void saveImageToAlbum(final String albumTitle) {
		try {
			// The broadcast asks for external storage to be rescanned. The toast and the native
			// callback below run even if it throws.
			getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
		} catch (Exception e) {
		}
		Toast.makeText(this, albumTitle, Toast.LENGTH_SHORT).show();
		LDJniHelper.didSaveImageToAlbum();
	}
	
	@Override
	protected void onCreate(Bundle bundle) {
		// The superclass sets up the Cocos2d-x view first; the managers are started after it.
		super.onCreate(bundle);
		AdManager.getInstance().onCreate(this);
		SdkLifecycleManager.getInstance().onCreate(this);
		ServiceManager.getInstance().onCreate(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		if (bannerAd != null) {
			bannerAd.resume();
		}
		AdManager.getInstance().onResume(this);
		SdkLifecycleManager.getInstance().onResume();
		ServiceManager.getInstance().onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		if (bannerAd != null) {
			bannerAd.pause();
		}
		AdManager.getInstance().onPause(this);
		SdkLifecycleManager.getInstance().onPause();
		ServiceManager.getInstance().onPause();
	}

	@Override
	public void onDestroy() {
		// The ad, billing and SDK teardown share one try block, so one failure skips the steps
		// after it, but super.onDestroy below still runs.
		try {
			if (bannerAd != null) {
				bannerAd.destroy();
				bannerAd = null;
			}
			
			GooglePlayBilling.dispose();
			
			AdManager.getInstance().onDestroy(this);
			SdkLifecycleManager.getInstance().onDestroy();
		} catch (Exception e){
		}
		super.onDestroy();
	}
	
	@Override 
	public void onStart() {
		super.onStart();
		AdManager.getInstance().onStart(this);
	}
	
	@Override
	public void onBackPressed() {
		// AdManager may consume the back press; only when it returns false does the activity
		// handle back normally.
		if (!AdManager.getInstance().onBackPressed()) {
			super.onBackPressed();
		}
	}
	
	@Override
	public void onStop() {
		super.onStop();
		AdManager.getInstance().onStop(this);
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Requests a 16-bit RGB565 color buffer with no alpha, a 16-bit depth buffer and an 8-bit
		// stencil buffer.
		int red = 5; int green = 6; int blue = 5; int alpha = 0;
		int depth = 16;
		int stencil = 8;
		glSurfaceView.setEGLConfigChooser(red, green, blue, alpha, depth, stencil);
		return glSurfaceView;
	}
	
	@Override
	protected void onActivityResult(final int aRequestCode, final int aResultCode, final Intent aData) {
		// Billing gets the result first; when it handles it, neither the dispatcher nor the
		// superclass sees it.
		if(GooglePlayBilling.handleActivityResult(aRequestCode, aResultCode, aData)) {
			return;
		}
		
		ActivityResultDispatcher.dispatch(aRequestCode, aResultCode, aData);
		super.onActivityResult(aRequestCode, aResultCode, aData);
	}
}
