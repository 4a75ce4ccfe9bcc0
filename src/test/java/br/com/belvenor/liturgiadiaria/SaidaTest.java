/*
 * Reaches the exit screen the way the app does, by pressing back on the main screen, then checks
 * its buttons, its three banners and adFunctions' interstitial chain. The ad classes here answer
 * every load with a failure posted to the main looper. Each looper.runOneTask therefore delivers
 * one failed load, and that lets the next fallback request start.
 */
package br.com.belvenor.liturgiadiaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Jobs 6 and 7: the exit screen with its banners, and the interstitial chain. */
@RunWith(RobolectricTestRunner.class)
public class SaidaTest {

    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    /**
     * Runs posted tasks one at a time, so the state can be checked after each ad failure.
     */
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    /** Back on the main screen, as the app opens the exit screen. */
    private saiActivity sair() {
        // Calling onBackPressed directly must both finish main and start saiActivity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(saiActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(saiActivity.class, intent).setup().get();
    }

    @Test
    public void backOpensTheExitScreenWhoseButtonsLeaveOrReturn() {
        saiActivity cancela = sair();
        // Cancel finishes the exit screen and starts MainActivity again.
        cancela.findViewById(R.id.btnCancela).performClick();
        assertTrue(cancela.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(cancela).getNextStartedActivity().getComponent().getClassName());

        saiActivity volta = sair();
        // Back finishes the exit screen and starts nothing.
        volta.findViewById(R.id.btnBack).performClick();
        assertTrue(volta.isFinishing());
        assertNull(shadowOf(volta).getNextStartedActivity());
    }

    @Test
    public void withNoFillTheBannersAreAskedInTurnAndNoneShows() {
        saiActivity tela = sair();
        AdView max = tela.findViewById(R.id.adViewMax);
        AdView med = tela.findViewById(R.id.adViewMed);
        AdView geral = tela.findViewById(R.id.adView);
        for (AdView banner : new AdView[] {max, med, geral}) {
            assertNotNull(banner.getAdListener());
            // Every banner already has a listener and is hidden while no ad has loaded.
            assertEquals(View.GONE, banner.getVisibility());
        }

        AdView[] novos = {new AdView(tela, null), new AdView(tela, null), new AdView(tela, null)};
        // Three fresh banners go through the chain. After n requests, only the first n have
        // listeners, because each failure run by runOneTask sets up the next banner.
        MainActivity.ads.bannerCPMDinamico(tela, null, novos[0], novos[1], novos[2]);
        for (int pedidos = 1; pedidos <= 3; pedidos++) {
            for (int i = 0; i < 3; i++) {
                assertEquals(i < pedidos, novos[i].getAdListener() != null);
            }
            looper.runOneTask();
        }
    }

    @Test
    public void aBannerThatLoadsShows() {
        AdView med = sair().findViewById(R.id.adViewMed);
        // Firing onAdLoaded by hand makes that banner visible.
        med.getAdListener().onAdLoaded();
        assertEquals(View.VISIBLE, med.getVisibility());
    }

    @Test
    public void theInterstitialChainFallsThroughItsUnitsAndRestartsWhenTheFirstCloses() {
        // The start ran a chain to its last unit.
        assertEquals(main.getString(R.string.intersticial), MainActivity.ads.InterstitialAdAdMob.getAdUnitId());

        // A fresh adFunctions lets the chain be watched from its first unit.
        adFunctions ads = new adFunctions();
        ads.RequestIntersticial(main);
        // The first unit's listener is kept so it can be fired after the chain has moved on.
        AdListener primeiro = ads.InterstitialAdAdMob.getAdListener();
        // Each failure moves the chain to the next unit: max, then med, then the general one.
        for (int unidade : new int[] {R.string.intersticial_max, R.string.intersticial_med, R.string.intersticial}) {
            assertEquals(main.getString(unidade), ads.InterstitialAdAdMob.getAdUnitId());
            looper.runOneTask();
        }

        // Closing the first unit's ad restarts the chain at the max unit.
        primeiro.onAdClosed();
        assertEquals(main.getString(R.string.intersticial_max), ads.InterstitialAdAdMob.getAdUnitId());
    }
}
