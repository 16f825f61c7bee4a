package app.settings

/**
 * The logout result as the account settings observer names it.
 */
typealias AccountSettingsResult = app.account.ActionState
