package com.quarotec.promanage;

/** Declared by every module; nothing calls a member of it. */
public class frmtest {
}
