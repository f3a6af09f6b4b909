package account;

/** The signed-in user's record (the user endpoint's answer) as the catalog holder asks for it. */
public class Account extends DeleteAccountData {
}
