package items

/** An action button AppToolbar can show: OverflowAction, SaveAction or CloseAction. */
abstract class ToolbarItem
