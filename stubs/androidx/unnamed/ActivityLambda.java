package unnamed;

/**
 * Stands in for the viewModels() lambdas of androidx.activity: tag 0 gives the activity's default
 * view model factory, 1 its view model store, 2 its default creation extras.
 */
public final class ActivityLambda implements Task {
    public final BaseComponentActivity activity;
    public final byte tag;

    public ActivityLambda(BaseComponentActivity activity, byte tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        switch (this.tag) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
