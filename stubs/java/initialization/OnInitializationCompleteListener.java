// Stand-in for the mobile ads SDK, which no registry here serves: no network, no real ads.
package initialization;

import f1.b_2;

public interface OnInitializationCompleteListener extends f1.c_2 {
    void onInitializationComplete(InitializationStatus initializationStatus);

    @Override
    default void a(b_2 initializationStatus) {
        onInitializationComplete((InitializationStatus) initializationStatus);
    }
}
