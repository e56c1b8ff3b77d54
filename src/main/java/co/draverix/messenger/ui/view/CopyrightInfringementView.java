package co.draverix.messenger.ui.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import co.draverix.inbox_views.R;

/**
 * Overlay above the invite list in which InviteFragment animates the coins earned by an invite.
 * Coins move with the list while it scrolls; removing a coin runs the Runnable kept in its tag.
 */
public class CopyrightInfringementView extends FrameLayout implements MediaPlayer.OnCompletionListener {

    /** Sound of a coin, also played when the invite progress starts. */
    static final int COIN_SOUND = 2131165186;

    public final float coinOffset;
    public final float coinRise;

    public CopyrightInfringementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        coinOffset = getResources().getDimension(R.dimen.invite_coin_offset);
        coinRise = getResources().getDimension(R.dimen.invite_coin_rise);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView list, int dx, int dy) {
                for (int i = 0; i < getChildCount(); i++) {
                    View coin = getChildAt(i);
                    coin.setX(coin.getX() - dx);
                    coin.setY(coin.getY() - dy);
                }
            }
        });
    }

    public void playSound(int soundRes) {
        MediaPlayer player = MediaPlayer.create(getContext(), soundRes);
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(this);
        player.start();
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        player.release();
    }

    /** Takes the coin off the overlay and runs what its tag holds (set on the last coin). */
    void removeCoin(View coinView) {
        removeView(coinView);
        if (coinView.getTag() instanceof Runnable) {
            ((Runnable) coinView.getTag()).run();
        }
    }

    /** Invites 1, 2 and 5 drop a shower of coins; the others show a single one. */
    public static int getCoinCount(int invite) {
        return isCoinDrop(invite) ? 5 : 1;
    }

    public static int getCoinIcon(int coinType) {
        switch (coinType) {
            case 2: return R.drawable.invite_coin_2;
            case 3: return R.drawable.invite_coin_3;
            case 4: return R.drawable.invite_coin_4;
            case 5: return R.drawable.invite_coin_5;
            case 6: return R.drawable.invite_coin_6;
            default: return R.drawable.invite_coin_1;
        }
    }

    public static boolean isCoinDrop(int coinType) {
        return coinType == 1 || coinType == 2 || coinType == 5;
    }

    /** End of a spinning coin's rise: the coin fades out, then leaves the overlay. */
    public static final class FadeOutSpinningCoin implements Runnable {
        final CopyrightInfringementView view;
        final View iconContainer;
        final View coinView;

        public FadeOutSpinningCoin(CopyrightInfringementView view, View iconContainer, View coinView) {
            this.view = view;
            this.iconContainer = iconContainer;
            this.coinView = coinView;
        }

        @Override
        public void run() {
            ViewCompat.animate(iconContainer).alpha(0.0F).setDuration(300L).withEndAction(new RemoveCoinLater(view, iconContainer, 0L, coinView));
        }
    }

    /** Start of a spinning coin's rise: the coin sound plays. */
    public static final class PlaySpinningCoinSound implements Runnable {
        final CopyrightInfringementView view;
        final int coinType;

        public PlaySpinningCoinSound(CopyrightInfringementView view, int coinType) {
            this.view = view;
            this.coinType = coinType;
        }

        @Override
        public void run() {
            view.playSound(CopyrightInfringementView.COIN_SOUND);
        }
    }

    /** End of a dropped coin's rise: the coin falls back fading out, then leaves the overlay. */
    public static final class FadeOutDroppedCoin implements Runnable {
        final CopyrightInfringementView view;
        final View icon;
        final View coinView;

        public FadeOutDroppedCoin(CopyrightInfringementView view, View icon, View coinView) {
            this.view = view;
            this.icon = icon;
            this.coinView = coinView;
        }

        @Override
        public void run() {
            ViewCompat.animate(icon).translationY(view.coinOffset).alpha(0.0F).setDuration(300L).withEndAction(new RemoveCoinLater(view, icon, 0L, coinView));
        }
    }

    /** Start of a dropped coin's rise: the coin shows; the first coin of the shower plays the sound. */
    public static final class ShowDroppedCoin implements Runnable {
        final CopyrightInfringementView view;
        final long startDelay;
        final View icon;

        public ShowDroppedCoin(CopyrightInfringementView view, long startDelay, View icon) {
            this.view = view;
            this.startDelay = startDelay;
            this.icon = icon;
        }

        @Override
        public void run() {
            icon.setVisibility(View.VISIBLE);
            if (startDelay == 0L) {
                view.playSound(CopyrightInfringementView.COIN_SOUND);
            }
        }
    }

    /** A coin that has settled leaves the overlay after endDelay ms. */
    public static final class RemoveCoinLater implements Runnable {
        final CopyrightInfringementView view;
        final View icon;
        final long endDelay;
        final View coinView;

        public RemoveCoinLater(CopyrightInfringementView view, View icon, long endDelay, View coinView) {
            this.view = view;
            this.icon = icon;
            this.endDelay = endDelay;
            this.coinView = coinView;
        }

        @Override
        public void run() {
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.removeCoin(coinView);
                }
            }, endDelay);
        }
    }

    /** Start of a settling coin: its own sound plays. */
    public static final class PlaySettlingCoinSound implements Runnable {
        final CopyrightInfringementView view;
        final int soundRes;

        public PlaySettlingCoinSound(CopyrightInfringementView view, int soundRes) {
            this.view = view;
            this.soundRes = soundRes;
        }

        @Override
        public void run() {
            view.playSound(soundRes);
        }
    }
}
