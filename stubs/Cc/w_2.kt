// Stands in for kotlinx.serialization.json's JsonNames annotation (the real one).
package Cc

typealias w_2 = kotlinx.serialization.json.JsonNames
