/*
 * Builds the games menu screen: it inflates one layout, looks up nine image buttons and gives each
 * a click listener that plays a click sound and opens a matching activity. Eight of the buttons
 * route their launch through the host's showInterstitialAd with a Callable, so the host decides
 * when the new screen opens, while the trade button starts its activity directly. Every listener
 * casts requireActivity() to BaseActivity for the sound, so the fragment expects to be attached to
 * a BaseActivity host.
 */
package app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.ixrenix.coinmaster.activity.BaseActivity;
import com.ixrenix.coinmaster.activity.EggGameActivity;
import com.ixrenix.coinmaster.activity.FlipCardActivity;
import com.ixrenix.coinmaster.activity.HouseGameActivity;
import com.ixrenix.coinmaster.activity.NumberGameActivity;
import com.ixrenix.coinmaster.activity.OfferwallActivity;
import com.ixrenix.coinmaster.activity.ScratchCardActivity;
import com.ixrenix.coinmaster.activity.SlotMachineActivity;
import com.ixrenix.coinmaster.activity.SpinWheelActivity;
import com.ixrenix.coinmaster.activity.TradeActivity;
import com.robuxcalcs.getrobux.a4robuxcopis.R;

import java.util.concurrent.Callable;

public class MainMenuFragment extends Fragment {


    /**
     * These public fields stay null until onCreateView has run, and each later call to
     * onCreateView replaces them with views from the newly inflated layout.
     */
    public ImageView tradeButton;
    public ImageView eggButton;
    public ImageView houseButton;
    public ImageView numberButton;
    public ImageView spinButton;
    public ImageView scratchButton;
    public ImageView flipButton;
    public ImageView offerwallButton;
    public ImageView slotButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself, so it must not be attached here as well.
        View rootView = inflater.inflate(R.layout.main_fragment, container, false);


        // Each of these ids must exist in main_fragment; otherwise findViewById returns null and
        // the matching setOnClickListener call below throws a NullPointerException.
        slotButton = rootView.findViewById(R.id.btn_slotmachine);
        tradeButton = rootView.findViewById(R.id.iv_trade);
        eggButton = rootView.findViewById(R.id.btn_egg);
        houseButton = rootView.findViewById(R.id.btn_housegame);
        numberButton = rootView.findViewById(R.id.btn_numbergame);
        spinButton = rootView.findViewById(R.id.btn_spinwheel);

        offerwallButton = rootView.findViewById(R.id.btn_offerwall);
        scratchButton = rootView.findViewById(R.id.btn_scratchcard);
        flipButton = rootView.findViewById(R.id.btn_flipcard);


        // Unlike the other buttons, trade starts its activity at once, without going through
        // showInterstitialAd.
        tradeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BaseActivity) requireActivity()).playClickSound();
                // The intent is built from getContext(), which is the host activity while the
                // fragment is attached.
                final Intent intent = new Intent(getContext(), TradeActivity.class);
                startActivity(intent);


            }
        });



         slotButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) requireActivity()).playClickSound();
                // Each game button below follows the same pattern: play the click sound, build the
                // intent, then hand the launch to showInterstitialAd.
                final Intent intent = new Intent(getContext(), SlotMachineActivity.class);
                // If the context is not a BaseActivity, no ad is requested and the click ends
                // after the sound, so no activity is launched.
                if (getContext() instanceof BaseActivity) {
                    ((BaseActivity) getContext()).showInterstitialAd(true, new Callable() {
                        @Override
                        public Object call() {
                            // The launch runs only when showInterstitialAd invokes this callable.
                            // Whether and when that happens is decided there.
                            startActivity(intent);

                            // Callable must return a value, so it returns null; the launch is the
                            // only effect of the call.
                            return null;
                        }
                    });
                }
            }
        });

        // Egg, house, number, spin, scratch, flip and offerwall repeat the slot listener exactly,
        // differing only in the target activity class.
        eggButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) requireActivity()).playClickSound();
                // The intent is final so the anonymous Callable can capture it; it is created at
                // click time, before the ad step, and that same object is used whenever the
                // callable runs.
                final Intent intent = new Intent(getContext(), EggGameActivity.class);
                if (getContext() instanceof BaseActivity) {
                    ((BaseActivity) getContext()).showInterstitialAd(true, new Callable() {
                        @Override
                        public Object call() {
                            startActivity(intent);

                            return null;
                        }
                    });
                }


            }
        });
        houseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) requireActivity()).playClickSound();
                final Intent intent = new Intent(getContext(), HouseGameActivity.class);
                if (getContext() instanceof BaseActivity) {
                    ((BaseActivity) getContext()).showInterstitialAd(true, new Callable() {
                        @Override
                        public Object call() {
                            startActivity(intent);

                            return null;
                        }
                    });
                }


            }
        });
        numberButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) requireActivity()).playClickSound();
                final Intent intent = new Intent(getContext(), NumberGameActivity.class);
                if (getContext() instanceof BaseActivity) {
                    ((BaseActivity) getContext()).showInterstitialAd(true, new Callable() {
                        @Override
                        public Object call() {
                            startActivity(intent);

                            return null;
                        }
                    });
                }


            }
        });
    


       // Opens SpinWheelActivity, which is a different class from the SpinFragment page that the
       // pager adapter shows.
       spinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) requireActivity()).playClickSound();
                final Intent intent = new Intent(getContext(), SpinWheelActivity.class);
                if (getContext() instanceof BaseActivity) {
                    ((BaseActivity) getContext()).showInterstitialAd(true, new Callable() {
                        @Override
                        public Object call() {
                            startActivity(intent);

                            return null;
                        }
                    });
                }


            }
        });

        scratchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) requireActivity()).playClickSound();
                final Intent intent = new Intent(getContext(), ScratchCardActivity.class);
                if (getContext() instanceof BaseActivity) {
                    ((BaseActivity) getContext()).showInterstitialAd(true, new Callable() {
                        @Override
                        public Object call() {
                            startActivity(intent);

                            return null;
                        }
                    });
                }

            }
        });

        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) requireActivity()).playClickSound();
                final Intent intent = new Intent(getContext(), FlipCardActivity.class);
                if (getContext() instanceof BaseActivity) {
                    ((BaseActivity) getContext()).showInterstitialAd(true, new Callable() {
                        @Override
                        public Object call() {
                            startActivity(intent);

                            return null;
                        }
                    });
                }

            }
        });


       // Offerwall uses the same ad-gated launch as the games, not the direct launch used by
       // trade.
       offerwallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) requireActivity()).playClickSound();
                final Intent intent = new Intent(getContext(), OfferwallActivity.class);
                if (getContext() instanceof BaseActivity) {
                    ((BaseActivity) getContext()).showInterstitialAd(true, new Callable() {
                        @Override
                        public Object call() {
                            startActivity(intent);

                            return null;
                        }
                    });
                }
            }
        });

        // The anonymous listeners and callables are inner classes, so each keeps a reference to
        // this fragment for as long as its view holds the listener.
        return rootView;
    }



    /**
     * Nothing is added beyond the superclass, so after a resume the listeners set in onCreateView
     * are the ones still active.
     */
    @Override
    public void onResume() {
        super.onResume();


    }



}
