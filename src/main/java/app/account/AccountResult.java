package app.account;

/**
 * The outcome of an AccountManager sign-in or sign-out. Nothing in the app signs in through
 * AccountManager, so it carries nothing yet.
 */
public class AccountResult {
}
