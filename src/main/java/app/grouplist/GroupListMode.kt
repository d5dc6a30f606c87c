/*
 * Two modes the group list can open in: managing or selecting.
 */
package app.grouplist

enum class GroupListMode {
  MANAGE,
  SELECT
}
