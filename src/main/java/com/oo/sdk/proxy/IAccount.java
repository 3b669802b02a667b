package com.oo.sdk.proxy;

public interface IAccount {
}
