/*
 * Declares the binder contract for a remote ad service: lifecycle calls, one load method per ad
 * format, SDK initialization, targeting, and accessors for settings and sub-managers. The load and
 * init methods take a Wrapped object plus a listener or callback argument.
 */
package app.ads;

import android.os.IInterface;
import android.os.RemoteException;

import client.AdInfo;
import client.AdRequestInfo;
import client.AdSlotInfo;
import wrapper.Wrapped;

import java.util.List;

/**
 * Extending IInterface requires each implementation to supply asBinder(), tying it to a Binder
 * object.
 */
public interface AdBinderService extends IInterface {
    void bindContext(Wrapped wrapped) throws RemoteException;
    void destroy() throws RemoteException;
    void stopLoading() throws RemoteException;
    void stop() throws RemoteException;
    void pause() throws RemoteException;
    void resume() throws RemoteException;
    void setAdTargeting(Wrapped wrapped, TargetingCallback targetingCallback, List list) throws RemoteException;
    void loadBannerAd(Wrapped wrapped, AdRequestInfo requestInfo, String str, String str2, AdapterListener listener, NativeOptions nativeOptions, List list) throws RemoteException;
    void loadNativeAd(Wrapped wrapped, AdRequestInfo requestInfo, TargetingCallback targetingCallback, String str) throws RemoteException;
    void loadRewardedAd(Wrapped wrapped, AdSlotInfo slotInfo, AdRequestInfo requestInfo, String str, String str2, AdapterListener listener) throws RemoteException;
    void loadRewardedInterstitialAd(Wrapped wrapped, AdSlotInfo slotInfo, AdRequestInfo requestInfo, String str, String str2, AdapterListener listener) throws RemoteException;
    void loadInterstitial(Wrapped wrapped, AdRequestInfo requestInfo, String str, AdapterListener listener) throws RemoteException;
    /**
     * This method, getAdapter, isLoaded, setMuted, unregisterListener, getAdInfo and the four
     * accessors at the end declare no RemoteException. Implementations therefore cannot throw that
     * checked exception from them, and callers need not catch it.
     */
    SettingsInfo getRequestConfig();
    void initializeSdk(Wrapped wrapped, InitCallback initCallback, List list) throws RemoteException;
    boolean isReady() throws RemoteException;
    Wrapped getContextWrapper() throws RemoteException;
    void setCustomData(AdRequestInfo requestInfo, String str) throws RemoteException;
    AdapterHandle getAdapter();
    boolean isLoaded();
    void setMuted(boolean muted);
    void startSession(Wrapped wrapped) throws RemoteException;
    void unregisterListener(Wrapped wrapped);
    AdInfo getAdInfo();
    /**
     * Unlike loadInterstitial and loadAppOpen, this takes two String arguments, matching
     * loadBannerAd without its options and list.
     */
    void loadStandardAd(Wrapped wrapped, AdRequestInfo requestInfo, String str, String str2, AdapterListener listener)
        throws RemoteException;
    void loadAppOpen(Wrapped wrapped, AdRequestInfo requestInfo, String str, AdapterListener listener) throws RemoteException;
    SettingsInfo getSettings();
    VideoControl getVideoController();
    InAppManager getInAppManager();
    NativeManager getNativeManager();
}
