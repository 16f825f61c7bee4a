package app.ui.components

/** The state of a text field under the name the forms use. */
typealias TextFieldState = TextFieldDefaults.TextFieldState

/** The state of a dropdown field: its text, its selected item and whether its menu is open. */
typealias DropdownState = DropdownDefaults.ValidatedFieldState

/** One entry of a dropdown field. */
typealias DropdownItem = DropdownDefaults.DropdownItem

/** The state of a validated dropdown field under the name the forms use. */
typealias ValidatedFieldState = DropdownDefaults.ValidatedFieldState
