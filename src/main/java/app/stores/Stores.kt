/*
 * Three empty classes, each a type with no state or behaviour.
 */
package app.stores

class CredentialStore

class ItemStore

class PreferenceStore
