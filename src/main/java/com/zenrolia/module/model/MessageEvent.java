package com.zenrolia.module.model;

public class MessageEvent {
}
