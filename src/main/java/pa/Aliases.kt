package pa

// The settings screen's name of the user record (account.DeleteAccountData).
typealias DeleteAccountData = account.DeleteAccountData
