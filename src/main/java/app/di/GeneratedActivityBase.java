/*
 * Base activity that sets up dependency injection for many concrete activities, choosing the setup
 * by an integer index passed to its constructor. The constructor stores that index, creates a
 * per-instance lock and registers one context-available listener: an injector built around this
 * activity, cast to the concrete type the index names. Later, generatedComponent() lazily builds
 * one ActivityComponentManager for the instance under that lock and returns its component.
 * getDefaultViewModelProviderFactory() wraps the superclass factory with Hilt's
 * DefaultViewModelFactories. The index a subclass passes has to match its own type, because the
 * constructor's cast relies on it.
 */
package app.di;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.ui.BaseStocktakeActivity;
import app.ui.injection.ActivityInjector;

import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.order_point.InventoryOrderPointListActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.edit.InventorySearchConditionEditActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.settings.InventorySettingActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.add.StocktakeWorkVariantAddActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.list.StocktakeWorkVariantListActivity;
import com.norvirix.twics.inventorymanager.ui.imagerecognition.ImageRecognitionMlActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveInputActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveScanActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.move.InventoryMoveActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.show.InventoryShowActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.filter.InventoryVariantFilterActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.input.InventoryVariantInputActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.list.InventoryVariantListActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.fromselect.FromVariantSelectActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.input.MoveVariantInputActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.select.SelectInventoryVariantItemActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.scan_select.InventoryVariantVelroBexActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.select.InventoryVariantSelectActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.show.InventoryVariantShowActivity;
import com.norvirix.twics.inventorymanager.ui.loadingcheckscan.scan.GalreViaScanActivity;
import com.norvirix.twics.inventorymanager.ui.bravifen.BraviFenListActivity;
import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmActivity;
import com.norvirix.twics.inventorymanager.ui.login.SamlLoginActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist.CysaVelListActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.split.CysaVelAndReceiveSplitSelectActivity;
import com.norvirix.twics.inventorymanager.ui.plan.change.PlanChangeActivity;
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsActivity;
import com.norvirix.twics.inventorymanager.ui.scansearch.barcode.ScanSearchBarcodeActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanActivity;
import com.norvirix.twics.inventorymanager.ui.template.TemplateListActivity;
import com.norvirix.twics.inventorymanager.ui.unloadingcheckscan.scan.ZenbeRelScanActivity;
import com.norvirix.twics.inventorymanager.ui.user.AddUserActivity;

/**
 * Implementing GeneratedComponentManager lets code that holds only the activity ask it for its
 * component through generatedComponent(). All three members below switch on classIndex, but in
 * generatedComponent() and getDefaultViewModelProviderFactory() every branch does the same work,
 * so only the constructor's choice of injector depends on the index.
 */
public abstract class GeneratedActivityBase extends BaseStocktakeActivity implements GeneratedComponentManager {
    /**
     * Null until the first generatedComponent() call, and written only inside a synchronized
     * (lock) block. It is volatile so that the unlocked null check in that method sees either null
     * or a fully constructed manager, which double-checked locking depends on under the Java
     * memory model.
     */
    public volatile ActivityComponentManager componentManager;

    /**
     * Monitor used only to serialize creation of componentManager. Because it is final, Java
     * requires every constructor path to assign it before returning, which is why each case below
     * repeats the assignment instead of doing it once after the switch.
     */
    public final Object lock;
    public boolean injected;
    /**
     * Picks the constructor's injector and the branch taken in both overridden methods. Values 0
     * to 34 each have their own constructor branch. Any other value, such as -1 or 35, falls into
     * the default branch and is handled like 0, so this is cast to TemplateListActivity.
     */
    public final int classIndex;

    // Registers the injection listener matching the concrete activity selected by the index.
    public GeneratedActivityBase(int i) {
        // BaseStocktakeActivity's constructor runs before any field here is assigned, so any code
        // it runs would see classIndex as 0 and lock as null.
        super();
        // The raw argument is kept, including values the switch does not list, so the later
        // switches see the same number and route it to their own default branches.
        this.classIndex = i;
        // Every branch assigns lock and injected, registers exactly one listener and returns, so
        // nothing runs after the switch. The listener is called once the activity's context
        // becomes available during onCreate, so the injector does its work then, not here in the
        // constructor.
        switch (i) {
            // Index 0 and every value with no case of its own land here. A subclass reaching this
            // branch must really be a TemplateListActivity, otherwise the cast below throws
            // ClassCastException.
            case 0:
            default: {
                // A new monitor for each instance, so separate activities never contend for the
                // same lock in generatedComponent().
                this.lock = new Object();
                this.injected = false;
                // The second argument, 0, equals the case index. For ComponentInjector this holds
                // for cases 0 through 13 only.
                addOnContextAvailableListener(new ComponentInjector((TemplateListActivity) this, 0));
                return;
            }
            case 1: {
                this.lock = new Object();
                this.injected = false;
                // The cast is checked at run time: a subclass that passes 1 but is not an
                // InventoryShowActivity fails construction with ClassCastException before any
                // listener is registered.
                addOnContextAvailableListener(new ComponentInjector((InventoryShowActivity) this, 1));
                return;
            }
            case 2: {
                this.lock = new Object();
                this.injected = false;
                addOnContextAvailableListener(new ComponentInjector((InventoryVariantFilterActivity) this, 2));
                return;
            }
            case 3: {
                this.lock = new Object();
                this.injected = false;
                addOnContextAvailableListener(new ComponentInjector((ZenbeRelScanActivity) this, 3));
                return;
            }
            case 4: {
                this.lock = new Object();
                this.injected = false;
                addOnContextAvailableListener(new ComponentInjector((InventoryVariantInputActivity) this, 4));
                return;
            }
            case 5: {
                this.lock = new Object();
                this.injected = false;
                addOnContextAvailableListener(new ComponentInjector((AddUserActivity) this, 5));
                return;
            }
            case 6: {
                this.lock = new Object();
                this.injected = false;
                addOnContextAvailableListener(new ComponentInjector((InventoryVariantListActivity) this, 6));
                return;
            }
            case 7: {
                this.lock = new Object();
                this.injected = false;
                addOnContextAvailableListener(new ComponentInjector((FromVariantSelectActivity) this, 7));
                return;
            }
            case 8: {
                this.lock = new Object();
                this.injected = false;
                addOnContextAvailableListener(new ComponentInjector((MoveVariantInputActivity) this, 8));
                return;
            }
            case 9: {
                this.lock = new Object();
                this.injected = false;
                addOnContextAvailableListener(new ComponentInjector((SelectInventoryVariantItemActivity) this, 9));
                return;
            }
            case 10: {
                this.lock = new Object();
                this.injected = false;
                addOnContextAvailableListener(new ComponentInjector((InventoryVariantVelroBexActivity) this, 10));
                return;
            }
            case 11: {
                this.lock = new Object();
                this.injected = false;
                addOnContextAvailableListener(new ComponentInjector((InventoryVariantSelectActivity) this, 11));
                return;
            }
            case 12: {
                this.lock = new Object();
                this.injected = false;
                addOnContextAvailableListener(new ComponentInjector((InventoryVariantShowActivity) this, 12));
                return;
            }
            case 13: {
                this.lock = new Object();
                this.injected = false;
                addOnContextAvailableListener(new ComponentInjector((GalreViaScanActivity) this, 13));
                return;
            }
            case 14: {
                this.lock = new Object();
                this.injected = false;
                // From here on, the number given to ComponentInjector no longer equals the case
                // index. It runs two ahead at first (14 passes 16, 15 passes 17, up to 19 passing
                // 21), so it cannot be worked out from classIndex.
                addOnContextAvailableListener(new ComponentInjector((BraviFenListActivity) this, 16));
                return;
            }
            case 15: {
                this.lock = new Object();
                this.injected = false;
                addOnContextAvailableListener(new ComponentInjector((BraviFenConfirmActivity) this, 17));
                return;
            }
            case 16: {
                this.lock = new Object();
                this.injected = false;
                addOnContextAvailableListener(new ComponentInjector((SamlLoginActivity) this, 18));
                return;
            }
            case 17: {
                this.lock = new Object();
                this.injected = false;
                addOnContextAvailableListener(new ComponentInjector((CysaVelDetailsActivity) this, 19));
                return;
            }
            case 18: {
                this.lock = new Object();
                this.injected = false;
                addOnContextAvailableListener(new ComponentInjector((CysaVelListActivity) this, 20));
                return;
            }
            case 19: {
                this.lock = new Object();
                this.injected = false;
                addOnContextAvailableListener(new ComponentInjector((CysaVelAndReceiveSplitSelectActivity) this, 21));
                return;
            }
            case 20: {
                this.lock = new Object();
                this.injected = false;
                // The offset changes here: case 20 passes 23, skipping 22. Case 21 then passes 25
                // and case 22 passes 28, so each case's exact injector number has to be kept as
                // written when cases are moved or added.
                addOnContextAvailableListener(new ComponentInjector((PlanChangeActivity) this, 23));
                return;
            }
            case 21: {
                this.lock = new Object();
                this.injected = false;
                addOnContextAvailableListener(new ComponentInjector((ReceivingDetailsActivity) this, 25));
                return;
            }
            case 22: {
                this.lock = new Object();
                this.injected = false;
                // Case 22 passes 28 and case 23 below passes 29, the largest number given to
                // ComponentInjector in this switch.
                addOnContextAvailableListener(new ComponentInjector((HomeActivity) this, 28));
                return;
            }
            case 23: {
                this.lock = new Object();
                this.injected = false;
                addOnContextAvailableListener(new ComponentInjector((ScanSearchBarcodeActivity) this, 29));
                return;
            }
            // Cases 24 to 34 register an ActivityInjector instead of a ComponentInjector, and the
            // numbering starts again from a low value: 24 passes 0, 25 passes 2, 26 passes 3, 27
            // passes 5.
            case 24: {
                this.lock = new Object();
                this.injected = false;
                addOnContextAvailableListener(new ActivityInjector((ImageRecognitionMlActivity) this, 0));
                return;
            }
            case 25: {
                this.lock = new Object();
                this.injected = false;
                addOnContextAvailableListener(new ActivityInjector((InventoryAddCysaVelAndReceiveInputActivity) this, 2));
                return;
            }
            case 26: {
                this.lock = new Object();
                this.injected = false;
                addOnContextAvailableListener(new ActivityInjector((InventoryAddCysaVelAndReceiveScanActivity) this, 3));
                return;
            }
            case 27: {
                this.lock = new Object();
                this.injected = false;
                addOnContextAvailableListener(new ActivityInjector((InventoryEditActivity) this, 5));
                return;
            }
            case 28: {
                this.lock = new Object();
                this.injected = false;
                addOnContextAvailableListener(new ActivityInjector((StocktakeScanActivity) this, 7));
                return;
            }
            case 29: {
                this.lock = new Object();
                this.injected = false;
                addOnContextAvailableListener(new ActivityInjector((InventoryMoveActivity) this, 8));
                return;
            }
            case 30: {
                this.lock = new Object();
                this.injected = false;
                // Indices 30 to 34 have cases only in this constructor. generatedComponent() and
                // getDefaultViewModelProviderFactory() send them to their default branches, which
                // do the same work as every other branch, so these activities get the same
                // component and factory handling.
                addOnContextAvailableListener(new ActivityInjector((InventorySearchConditionEditActivity) this, 16));
                return;
            }
            case 31: {
                this.lock = new Object();
                this.injected = false;
                addOnContextAvailableListener(new ActivityInjector((StocktakeWorkVariantAddActivity) this, 17));
                return;
            }
            case 32: {
                this.lock = new Object();
                this.injected = false;
                addOnContextAvailableListener(new ActivityInjector((InventorySettingActivity) this, 18));
                return;
            }
            case 33: {
                this.lock = new Object();
                this.injected = false;
                addOnContextAvailableListener(new ActivityInjector((StocktakeWorkVariantListActivity) this, 19));
                return;
            }
            case 34: {
                this.lock = new Object();
                this.injected = false;
                // Case 34 passes 9, lower than case 33's 19, so the ActivityInjector numbers do
                // not follow the case order either.
                addOnContextAvailableListener(new ActivityInjector((InventoryOrderPointListActivity) this, 9));
                return;
            }
        }
    }

    // The component manager is created lazily with double-checked locking.
    @Override
    public final Object generatedComponent() {
        // Every branch here, default included, runs the same creation on the shared
        // componentManager and lock, so the result depends only on the instance, not on
        // classIndex. For example, classIndex 32 has no case, takes the default branch and behaves
        // exactly like classIndex 5.
        switch (this.classIndex) {
            case 0: {
                // First check, without the lock: once the manager exists, every later call returns
                // without synchronizing.
                if (componentManager == null) {
                    // Only one thread at a time gets past this point for this instance; a second
                    // thread that also saw null waits here.
                    synchronized (lock) {
                        // Checked again under the lock, because another thread may have created
                        // the manager between the first check and taking the lock. Without this
                        // second check, two managers could be built and the first one replaced.
                        if (componentManager == null) {
                            // The manager is built around this activity. Only the finished object
                            // is written to the volatile field, so threads reading it outside the
                            // lock never see a partly built manager.
                            componentManager = new ActivityComponentManager(this);
                        }
                    }
                }
                // The component itself comes from ActivityComponentManager; this method only makes
                // sure each activity instance creates a single manager before asking it.
                return componentManager.generatedComponent();
            }
            case 1: {
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = new ActivityComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            }
            case 2: {
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = new ActivityComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            }
            case 3: {
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = new ActivityComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            }
            case 4: {
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = new ActivityComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            }
            case 5: {
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = new ActivityComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            }
            case 6: {
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = new ActivityComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            }
            case 7: {
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = new ActivityComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            }
            case 8: {
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = new ActivityComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            }
            case 9: {
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = new ActivityComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            }
            case 10: {
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = new ActivityComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            }
            case 11: {
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = new ActivityComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            }
            case 12: {
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = new ActivityComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            }
            case 13: {
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = new ActivityComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            }
            case 14: {
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = new ActivityComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            }
            case 15: {
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = new ActivityComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            }
            case 16: {
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = new ActivityComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            }
            case 17: {
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = new ActivityComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            }
            case 18: {
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = new ActivityComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            }
            case 19: {
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = new ActivityComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            }
            case 20: {
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = new ActivityComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            }
            case 21: {
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = new ActivityComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            }
            case 22: {
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = new ActivityComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            }
            case 23: {
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = new ActivityComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            }
            case 24: {
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = new ActivityComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            }
            case 25: {
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = new ActivityComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            }
            case 26: {
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = new ActivityComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            }
            case 27: {
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = new ActivityComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            }
            case 28: {
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = new ActivityComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            }
            // Index 29 and every other value end here, including 30 to 34 and out-of-range ones.
            case 29:
            default: {
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            componentManager = new ActivityComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            }
        }
    }

    /**
     * The superclass factory is fetched on each call and passed, together with this activity, to
     * Hilt's DefaultViewModelFactories.getActivityFactory, which returns the factory used for view
     * models. The method is final, so subclasses cannot replace it, and nothing is cached in a
     * field here, so every call repeats both steps.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // All branches, default included, make the identical call, so classIndex has no effect on
        // the factory returned. Indices 30 to 34 reach the default branch.
        switch (this.classIndex) {
            case 0: {
                // super refers to BaseStocktakeActivity's implementation, so whatever factory that
                // class supplies becomes the delegate inside the returned one.
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 1: {
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 2: {
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 3: {
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 4: {
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 5: {
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 6: {
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 7: {
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 8: {
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 9: {
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 10: {
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 11: {
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 12: {
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 13: {
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 14: {
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 15: {
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 16: {
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 17: {
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 18: {
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 19: {
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 20: {
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 21: {
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 22: {
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 23: {
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 24: {
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 25: {
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 26: {
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 27: {
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 28: {
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 29:
            default: {
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            }
        }
    }
}
