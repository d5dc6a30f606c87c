package app.group.list2

/**
 * Chosen through GroupListViewModel.setMode.
 */
enum class GroupListMode {
  MANAGE,
  SELECT
}
