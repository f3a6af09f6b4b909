package agent;

import android.content.Context;

import com.elsator.EasyPlexApp;

/**
 * The User-Agent that requests send: the one the backend settings gave ("user_agent", stored by
 * SplashConfigCallback in the "Preferences" file), else the platform's default agent.
 */
public final class UserAgentProvider {
    private UserAgentProvider() {
    }

    public static String getUserAgent() {
        String agent = null;
        if (EasyPlexApp.appContext != null) {
            agent = EasyPlexApp.appContext.getSharedPreferences("Preferences", Context.MODE_PRIVATE).getString("user_agent", null);
        }
        if (agent == null || agent.isEmpty()) {
            agent = System.getProperty("http.agent", "");
        }
        return agent;
    }
}
