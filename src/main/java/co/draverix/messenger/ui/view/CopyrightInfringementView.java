package co.draverix.messenger.ui.view;

import android.content.Context;
import android.media.MediaPlayer;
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
}
