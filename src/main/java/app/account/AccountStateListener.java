package app.account;

/**
 * Told of AccountManager's sign-in state. Nothing in the app registers one, so it declares nothing yet.
 */
public interface AccountStateListener {
}
