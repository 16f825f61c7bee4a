package profile

/**
 * The account deletion result as the account settings observer names it.
 */
typealias DeleteProfileResult = app.account.AccountState
