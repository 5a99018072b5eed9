package accountlist;

/** Navigation event that shows the arm/disarm tutorial dialog. */
public final class ShowArmDisarmTutorial extends NavigationAction {
    /**
     * The single instance; the private constructor allows no other.
     */
    public static final ShowArmDisarmTutorial INSTANCE = new ShowArmDisarmTutorial();

    private ShowArmDisarmTutorial() {
    }
}
