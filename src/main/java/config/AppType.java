package config;

/**
 * Display mode of an app row in the app manager. AppListAdapter switches on the ordinal, so the
 * order is fixed: ADD and DELETE show a checkbox, SORT the drag handle, UNINSTALL the delete icon,
 * ALL nothing.
 */
public enum AppType {
    ALL,
    ADD,
    DELETE,
    SORT,
    UNINSTALL
}
