package app.sidesheet;

/** The base of a side sheet's offset calculation. */
public abstract class SideSheetOffsetBase {
}
