/*
 * Declares two empty classes, UserRepository and UserStateStore, with no members.
 */
package w5

class UserRepository

class UserStateStore
