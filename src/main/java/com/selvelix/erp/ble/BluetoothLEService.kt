package com.selvelix.erp.ble

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context

/**
 * A null context or a missing Bluetooth service yields null rather than throwing.
 */
fun Context?.getBluetoothAdapter():BluetoothAdapter?{
    val bluetoothManager= this?.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
    return bluetoothManager?.adapter
}

fun BluetoothDevice.isConnected():Boolean{
    var returnValue:Boolean = false
    try {
        // Reflective call to a non-public method. Any failure returns false, so false can mean
        // either not connected or lookup failed.
        val isConnectedMethod = this::class.java.getDeclaredMethod("isConnected");
        isConnectedMethod.isAccessible = true;
        returnValue = isConnectedMethod.invoke(this) as Boolean;
    } catch (e:NoSuchMethodException) {
        e.printStackTrace();
    } catch ( e:SecurityException) {
        e.printStackTrace()
    }catch (e:Exception){

    }
    return returnValue
}

fun BluetoothDevice.cancelPaired():Boolean{
    var returnValue = false
    try {
        // getMethod finds public methods only, inherited ones included, unlike getDeclaredMethod
        // used elsewhere in this file.
        val removeBondMethod = this::class.java.getMethod("removeBond")
        removeBondMethod.isAccessible = true;
        returnValue = removeBondMethod.invoke(this) as Boolean;
    }catch (e:Exception){
        e.printStackTrace()
    }

    return returnValue
}

fun BluetoothDevice.cancelPairingProcess():Boolean{
    var returnValue = false
    try {
        val cancelPairingMethod = this::class.java.getDeclaredMethod("cancelPairing");
        cancelPairingMethod.isAccessible = true;
        returnValue = cancelPairingMethod.invoke(this) as Boolean;
    } catch (e:Exception) {
        e.printStackTrace()
    }

    return returnValue
}

fun BluetoothDevice.createPaired():Boolean{
    var returnValue = false
    try {
        // Bonds over LE transport. Exceptions are swallowed silently, so false gives no cause.
        val createBondMethod  =  this::class.java.getDeclaredMethod("createBond", Int::class.java);
        createBondMethod.isAccessible = true
        returnValue = createBondMethod.invoke(this, BluetoothDevice.TRANSPORT_LE) as Boolean
    }catch (e:Exception){

    }
    return returnValue
}
