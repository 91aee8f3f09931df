package app.ads;

/** Stand-in for the ads SDK's request settings: only the type, as app/ads names it. */
public interface SettingsInfo {
}
