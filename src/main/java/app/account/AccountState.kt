package app.account

/**
 * Outcome of deleting the account.
 */
sealed class AccountState {
    object Success : AccountState()
    object Error : AccountState()
}

/**
 * Outcome of logging out.
 */
sealed class ActionState {
    object Success : ActionState()
    object Failure : ActionState()
}
